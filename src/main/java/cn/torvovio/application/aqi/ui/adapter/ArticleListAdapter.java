/*
 * Feeds a list view with article titles: each row inflates item_defense and puts the ArticleItem's
 * title into tv_name. The constructor keeps the caller's list itself, not a copy, so the rows
 * follow that list.
 */
package cn.torvovio.application.aqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.ArticleItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends BaseAdapter {
    private Context context;
    /**
     * This ArrayList is overwritten by the constructor, so a null argument leaves articles null;
     * getCount and getItem both check for that.
     */
    private List<ArticleItem> articles = new ArrayList<>();

    public ArticleListAdapter(Context context, List<ArticleItem> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (articles != null && position < articles.size()) ? articles.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_defense, null);
        }

        TextView name = (TextView) convertView.findViewById(R.id.tv_name);

        ArticleItem article = (ArticleItem) getItem(position);
        if (article != null) {
            name.setText(article.getTitle());
        }

        return convertView;
    }
}
