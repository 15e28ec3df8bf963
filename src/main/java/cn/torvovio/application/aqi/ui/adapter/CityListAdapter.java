/*
 * Flat list adapter for CityInfo entries: each row inflates item_city, the same layout
 * CityGroupAdapter uses for its children, and shows the city name in tv_name.
 */
package cn.torvovio.application.aqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the constructor argument, which may be null; getCount then returns 0.
     */
    private List<CityInfo> cities = new ArrayList<>();

    public CityListAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the size gives null, and getView then leaves tv_name as it was.
        return (cities != null && position < cities.size()) ? cities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root layout params declared in item_city are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        }

        TextView name = (TextView) convertView.findViewById(R.id.tv_name);

        CityInfo city = (CityInfo) getItem(position);
        if (city != null) {
            name.setText(city.getCityName());
        }

        return convertView;
    }
}
