/*
 * Opens each secondary screen by passing a fragment class and its arguments to
 * DetailActivity.start. The two city-aware screens put the city code in the Bundle under the key
 * "city"; the others pass an empty Bundle.
 */
package cn.torvovio.application.aqi.utils;

import android.content.Context;
import android.os.Bundle;

import cn.torvovio.application.aqi.ui.activity.DetailActivity;
import cn.torvovio.application.aqi.ui.fragment.CityListFragment;
import cn.torvovio.application.aqi.ui.fragment.FragmentAbout;
import cn.torvovio.application.aqi.ui.fragment.FragmentDefense;
import cn.torvovio.application.aqi.ui.fragment.FragmentIndex;
import cn.torvovio.application.aqi.ui.fragment.FragmentRank;

public class DetailLauncher {
    public static void openAqiRank(Context context) {
        DetailActivity.start(context, FragmentRank.class, new Bundle());
    }

    /**
     * The city code is stored under "city", so the receiving fragment must read that same key; a
     * null code is stored as null.
     */
    public static void openCityList(Context context, String cityCode) {
        Bundle bundle = new Bundle();
        bundle.putString("city", cityCode);
        DetailActivity.start(context, CityListFragment.class, bundle);
    }

    /**
     * Opens FragmentAbout with empty arguments.
     */
    public static void openPollutant(Context context) {
        DetailActivity.start(context, FragmentAbout.class, new Bundle());
    }

    public static void openFragmentIndex(Context context, String cityCode) {
        Bundle bundle = new Bundle();
        bundle.putString("city", cityCode);
        DetailActivity.start(context, FragmentIndex.class, bundle);
    }

    /**
     * Opens FragmentDefense with empty arguments.
     */
    public static void openForecast(Context context) {
        DetailActivity.start(context, FragmentDefense.class, new Bundle());
    }
}
