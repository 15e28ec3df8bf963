/*
 * Shows a list of articles read from the bundled asset data.json under a blue title bar, and opens
 * a tapped article's asset page in WebActivity. findViews looks up the title bar, buttons and list
 * and sets the item listener. bindViews creates the adapter over the articles list and wires both
 * buttons. init sets the title and loads the data. Each of these steps uses fields assigned by the
 * one before it, and the articles list is shared by loadData, the adapter and the click handlers.
 */
package cn.torvovio.application.aqi.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.ArticleItem;
import cn.torvovio.application.aqi.ui.activity.WebActivity;
import cn.torvovio.application.aqi.ui.adapter.ArticleListAdapter;
import cn.torvovio.application.aqi.utils.AssetUtils;
import cn.torvovio.framework.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentDefense extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View titleBar;
    private TextView titleText;
    private Button backButton;
    private Button rightButton;
    private ListView listView;

    /**
     * Kept as the same list object; loadData replaces its contents in place and then notifies the
     * adapter created from it in bindViews.
     */
    private List<ArticleItem> articles = new ArrayList<>();
    private ArticleListAdapter adapter;

    /**
     * If the asset cannot be read or parsed, the exception is printed; a null parse result is
     * skipped. In either case the list keeps the items it already had.
     */
    private void loadData() {
        try {
            String str = AssetUtils.readAsset(getActivity(), "data.json");
            List<ArticleItem> list = com.alibaba.fastjson.JSON.parseArray(str, ArticleItem.class);
            if (null != list) {
                articles.clear();
                articles.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindViews() {
        adapter = new ArticleListAdapter(getActivity(), articles);
        listView.setAdapter(adapter);

        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(R.id.ll_titleBar);
        titleText = (TextView) findViewById(R.id.tv_title);
        backButton= (Button) findViewById(R.id.btn_back);
        rightButton = (Button) findViewById(R.id.btn_right);
        listView = (ListView) findViewById(R.id.lv);

        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
       return R.layout.fragment_defense;
    }

    @Override
    protected void init() {
        rightButton.setVisibility(View.GONE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.txt_blue));
        titleText.setText(R.string.defance);

        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                // After the fragment is detached, getActivity() returns null, so nothing is
                // finished.
                if (null != getActivity()) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_right:
                Collections.reverse(articles);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object o = adapterView.getItemAtPosition(position);
        if (o instanceof ArticleItem) {
            String uri = String.format("file:///android_asset/%s", ((ArticleItem) o).getUri());
            WebActivity.start(getActivity(), ((ArticleItem) o).getTitle(), uri);
        }
    }
}
