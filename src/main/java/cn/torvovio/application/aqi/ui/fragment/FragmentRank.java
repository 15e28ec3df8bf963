/*
 * Shows a ranking list of areas, fetched by the rank query, under a blue title bar whose right
 * button reverses the order. findViews looks up the title views, the buttons and the list.
 * bindViews attaches the adapter and the listeners. init styles the title and starts loadData,
 * whose subscriber hands the result to showRank. Tapping an entry that has an area opens the index
 * screen for that area, and each resume shows an interstitial ad.
 */
package cn.torvovio.application.aqi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import rx.Subscriber;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.api.ApiClient;
import cn.torvovio.application.aqi.model.retrofit.item.RankItem;
import cn.torvovio.application.aqi.model.retrofit.result.RePM25Rank;
import cn.torvovio.application.aqi.ui.adapter.RankListAdapter;
import cn.torvovio.application.aqi.utils.DetailLauncher;
import cn.torvovio.application.aqi.utils.stats.InterstitialAdHelper;
import cn.torvovio.framework.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentRank extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View titleBar;
    private TextView titleText;
    private Button rightButton;
    private Button backButton;
    private ListView listView;

    /**
     * Refilled in place by showRank and reversed in place by the sort button; after each change,
     * the adapter built on it in bindViews is notified.
     */
    private List<RankItem> ranks = new ArrayList<>();
    private RankListAdapter adapter;

    /**
     * Each callback, whether result, error or completion, hides both the loading view and the
     * dialog that is shown after the query is sent.
     */
    private void loadData() {
        ApiClient.getInstance().queryRank(new Subscriber() {
            @Override
            public void onCompleted() {
                FragmentRank.this.dismissLoadingDlg();
                FragmentRank.this.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                FragmentRank.this.dismissLoadingDlg();
                FragmentRank.this.dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                FragmentRank.this.dismissLoadingDlg();
                FragmentRank.this.dismissLoading();
                RePM25Rank rank = (RePM25Rank) o;

                showRank(rank);
            }
        });

        showLoading();
    }

    private void showRank(RePM25Rank rank) {
        // A null result or a null list leaves the current ranking unchanged.
        if (null != rank && null != rank.getList()) {
            ranks.clear();
            ranks.addAll(rank.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindViews() {
        adapter = new RankListAdapter(getActivity(), ranks);
        listView.setAdapter(adapter);

        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        listView.setOnItemClickListener(this);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(R.id.ll_titleBar);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightButton = (Button) findViewById(R.id.btn_right);
        backButton= (Button) findViewById(R.id.btn_back);

        listView = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected int getLayoutId() {
       return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
        rightButton.setVisibility(View.VISIBLE);
        // The sort icon goes on the right side of the button text; the zeros mean no drawable on
        // the other three sides.
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_top_sort_selector, 0);
        titleBar.setBackgroundColor(getResources().getColor(R.color.txt_blue));
        titleText.setText(R.string.rank);

        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (null != getActivity()) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_right:
                // Reversing in place toggles the order: A, B, C becomes C, B, A, and a second tap
                // restores A, B, C. A new load brings back the order the query returned.
                Collections.reverse(ranks);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object o = adapterView.getItemAtPosition(position);
        if (o instanceof RankItem) {
            RankItem rankItem = (RankItem) o;

            // Entries without an area are ignored, because the index screen is opened by area
            // name.
            if (null != rankItem && !TextUtils.isEmpty(rankItem.getArea())) {
                DetailLauncher.openFragmentIndex(getActivity(), rankItem.getArea());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, after the base class's onResume.
        InterstitialAdHelper.getInstance(getActivity()).showAd();
    }
}
