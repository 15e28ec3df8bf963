/*
 * Pager adapter over a fixed list of fragments handed in at construction; the page count is the
 * list size.
 */
package cn.torvovio.application.aqi.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 描述：
 * fragmentpager 适配器
 */
public class CityFragmentPagerAdapter extends FragmentPagerAdapter {

    private  ArrayList<Fragment> fragments = new ArrayList<>();

    public CityFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end falls back to the first fragment: with 3 fragments, position 5
        // returns fragments.get(0); with an empty list this call throws IndexOutOfBoundsException.
        return position < fragments.size() ? fragments.get(position) : fragments.get(0);
    }
}
