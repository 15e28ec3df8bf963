/*
 * Shows RankItem rows in item_rank: each row gets a 1-based rank from its list position, the area,
 * AQI and quality text, and a background colour chosen from the quality. The caller's list is kept
 * by reference and may be null, which shows as zero rows.
 */
package cn.torvovio.application.aqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.retrofit.item.RankItem;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends BaseAdapter {

    private Context context;
    private List<RankItem> ranks = new ArrayList<>();

    public RankListAdapter(Context context, List<RankItem> ranks) {
        this.context = context;
        this.ranks = ranks;
    }

    @Override
    public int getCount() {
        return ranks != null ? ranks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (ranks != null && position < ranks.size()) ? ranks.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rank, null);
        }

        // These lookups run on every call, for new and recycled rows alike.
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        TextView rank = (TextView) convertView.findViewById(R.id.tv_rank);
        TextView city = (TextView) convertView.findViewById(R.id.tv_city);
        TextView aqi = (TextView) convertView.findViewById(R.id.tv_aqi);
        TextView quality = (TextView) convertView.findViewById(R.id.tv_quality);

        RankItem item = (RankItem) getItem(position);
        // Evaluated left to right, so position 0 becomes 0 + 1 = 1 and then the string "1"; the
        // rank is set even when item is null.
        rank.setText(position + 1 + "");
        if (item != null) {
            // getBgColor returns a colour resource id from AqiColorUtils, which getColor resolves
            // to the actual colour value.
            ll_bg.setBackgroundColor(context.getResources().getColor(item.getBgColor()));
            city.setText(item.getArea());
            aqi.setText(item.getAqi());
            quality.setText(item.getQuality());
        }
        return convertView;
    }

}
