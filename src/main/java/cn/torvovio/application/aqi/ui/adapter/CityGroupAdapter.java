/*
 * Backs an expandable list of cities: each CityGroup is a group row showing its alpha text in
 * item_city_group, and its getArrCityInfos list supplies the child rows, each showing a city name
 * in item_city. Counts and lookups index straight into groups and those lists with no null or
 * range checks, so groups and every group's city list must be non-null. Group and child ids are
 * plain positions.
 */
package cn.torvovio.application.aqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.CityGroup;
import cn.torvovio.application.aqi.model.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityGroupAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Built once in the constructor and used for group rows; child rows call LayoutInflater.from
     * each time instead.
     */
    private LayoutInflater inflater;
    private List<CityGroup> groups = new ArrayList<>();

    public CityGroupAdapter(Context context, List<CityGroup> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group first, then the city inside it: groupPosition 1 with childPosition 2
        // gives the third city of the second group.
        return groups.get(groupPosition).getArrCityInfos().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's position alone, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        }

        TextView name = (TextView) convertView.findViewById(R.id.tv_name);

        CityInfo city = (CityInfo) getChild(groupPosition, childPosition);
        if (city != null) {
            name.setText(city.getCityName());
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getArrCityInfos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Fetched whether the row is new or recycled; only a null convertView leads to inflation.
        CityGroup group = (CityGroup) getGroup(groupPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_group, null);
        }

        TextView tv_alpha = (TextView) convertView.findViewById(R.id.tv_alpha);
        if (group != null) {
            tv_alpha.setText(group.getAlpha());
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
