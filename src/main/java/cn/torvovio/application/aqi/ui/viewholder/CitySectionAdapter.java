/*
 * One lettered section of a sectioned city list that a search query can narrow. The constructor
 * keeps the full city list and a working copy. filter rebuilds the working copy and hides the
 * section when nothing matches, and the item count, getCity and item binding all read that copy.
 * The header shows the keyword passed in. Each bound item holder receives the current listener and
 * its city, so setListener must be called before binding for clicks to be delivered.
 */
package cn.torvovio.application.aqi.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.CityInfo;
import cn.torvovio.application.aqi.ui.fragment.CityInfoListener;
import cn.torvovio.framework.pinyin.PinyinUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class CitySectionAdapter extends StatelessSection implements SearchFilter{

    private Context context;

    /**
     * Text shown in the section header.
     */
    String keyword;
    List<CityInfo> allCities;
    List<CityInfo> filteredCities;

    private CityInfoListener listener;

    public CitySectionAdapter(Context context,String keyword, List<CityInfo> cities) {
        // item layout item_city, header layout item_city_group
        super(new SectionParameters.Builder(R.layout.item_city).headerResourceId(R.layout.item_city_group).build());
        this.context=context;
        this.keyword=keyword;
        this.allCities=cities;
        // A separate copy, so filter can clear and refill it without touching allCities.
        this.filteredCities=new ArrayList<>(cities);

    }



    // number of items in this section
    @Override
    public int getContentItemsTotal() {
        return this.filteredCities.size();
    }


    // item view holder
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(context,view);
    }

    public CityInfo getCity(int position){
        // Returns null rather than throwing when position is past the end of the filtered list.
        return filteredCities!=null&&position<filteredCities.size()?filteredCities.get(position):null;
    }

    // binds the header
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder)holder).setAlphaText(keyword);
    }

    // binds an item
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder=(ItemViewHolder)holder;
        if(itemHolder!=null){
            // The listener is handed over on every bind, so a listener set later only reaches
            // holders bound after that.
            itemHolder.setListener(listener);
            itemHolder.setCity(getCity(position));
        }
    }

    public void setListener(CityInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void filter(String query) {
        // A null or empty query restores the full list and shows the section again.
        if(TextUtils.isEmpty(query)){
            filteredCities=new ArrayList<>(allCities);
            setVisible(true);
        }else{
            filteredCities.clear();
            for(CityInfo city:allCities){
                if(city!=null){
                    String cityName=city.getCityName();
                    if(cityName!=null){
                        // A city matches on its raw name or, ignoring case, on its pinyin form; a
                        // query of "BEI" matches any name whose pinyin contains "bei". Null cities
                        // and null names are skipped.
                        if(cityName.contains(query)||PinyinUtils.toPinyin(cityName).toLowerCase().contains(
                                query.toLowerCase()
                        )){
                            filteredCities.add(city);
                        }
                    }
                }
            }
            // section stays shown only when something matches
            setVisible(!filteredCities.isEmpty());
        }
    }

    // header view holder
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(context,view);
    }
}
