/*
 * Fills rows of listview_horizontal_item with one site per row: the site name, AQI, quality, PM2.5
 * and primary pollutant, each read from SiteItem's getters. It follows the pattern of the other
 * list adapters here: the caller's list kept by reference, null treated as empty, ids equal to
 * positions and recycled rows reused.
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
import cn.torvovio.application.aqi.model.retrofit.item.SiteItem;

import java.util.ArrayList;
import java.util.List;

public class SiteListAdapter extends BaseAdapter {

    private Context context;
    private List<SiteItem> sites = new ArrayList<>();

    public SiteListAdapter(Context context, List<SiteItem> sites) {
        this.context = context;
        this.sites = sites;
    }

    @Override
    public int getCount() {
        return sites != null ? sites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the size, and getView then leaves every text view
        // as it was.
        return (sites != null && (position < sites.size())) ? sites.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a null convertView leads to inflation, and every view lookup below runs on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_horizontal_item, null);
        }

        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_aqi = (TextView) convertView.findViewById(R.id.tv_aqi);
        TextView tv_quality = (TextView) convertView.findViewById(R.id.tv_quality);
        TextView tv_pm25 = (TextView) convertView.findViewById(R.id.tv_pm25);
        TextView tv_primary_pollutant = (TextView) convertView.findViewById(R.id.tv_primary_pollutant);

        SiteItem item = (SiteItem) getItem(position);
        // All five texts are set together, so when item is non-null a recycled row never mixes
        // values from two sites.
        if (item != null) {
            tv_name.setText(item.getSite_name());
            tv_aqi.setText(item.getAqi());
            tv_quality.setText(item.getQuality());
            tv_pm25.setText(item.getPm2_5());
            tv_primary_pollutant.setText(item.getPrimary_pollutant());
        }
        return convertView;
    }

}
