/*
 * Home screen: four fragments in a ViewPager, kept in step with a bottom tab bar in both
 * directions. It also listens for the city-changed broadcast and passes the saved current city to
 * the index fragment. The receiver is registered in initData and unregistered in onDestroy.
 */
package cn.torvovio.application.aqi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.ui.adapter.CityFragmentPagerAdapter;
import cn.torvovio.application.aqi.ui.fragment.FragmentAbout;
import cn.torvovio.application.aqi.ui.fragment.FragmentDefense;
import cn.torvovio.application.aqi.ui.fragment.FragmentIndex;
import cn.torvovio.application.aqi.ui.fragment.FragmentRank;
import cn.torvovio.application.aqi.ui.view.BottomBar;
import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.framework.activity.BaseActivity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private View backgroundView;
    private BottomBar bottomBar;
    private ViewPager viewPager;
    /**
     * Fragments are created with the activity, and these same instances go to the pager, so the
     * receiver can call indexFragment directly.
     */
    private FragmentIndex indexFragment = new FragmentIndex();
    private FragmentRank rankFragment = new FragmentRank();
    private FragmentAbout aboutFragment = new FragmentAbout();
    private FragmentDefense defenseFragment = new FragmentDefense();

    private CityFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * A city chosen in a picker is announced by this broadcast; the home page then shows it.
     */
    private BroadcastReceiver cityChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the saved city instead of the intent, with "" as the default when none is
            // stored.
            indexFragment.setCity(PrefsHelper.getInstance().getCurrentCity(""));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    protected void initView() {
        backgroundView = findViewById(R.id.ll_bg);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        bottomBar = (BottomBar) findViewById(R.id.bottombar);
    }

    @Override
    protected void initData() {
        bottomBar.setOnItemSelectedListener(pageSelectListener);
        // The action string must equal the one CityListActivity broadcasts; this registration is
        // paired with unregisterReceiver in onDestroy.
        registerReceiver(cityChangedReceiver, new IntentFilter("action_current_city_changed"));
    }

    @Override
    protected void initListener() {

        // Cleared first so a repeated call doesn't add the fragments twice; add order sets page
        // indexes 0 to 3, and a bottom bar index is used directly as a page index.
        fragments.clear();
        fragments.add(indexFragment);
        fragments.add(rankFragment);
        fragments.add(aboutFragment);
        fragments.add(defenseFragment);
        pagerAdapter = new CityFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab highlight, so tab and page stay aligned whichever one
                // changed.
                bottomBar.selectTab(position);
                bottomBar.setBgColor(R.color.txt_half_gray);
            }
        });
    }

    @Override
    protected void onResume() {
        // The background colour is reset on every resume.
        backgroundView.setBackgroundColor(ContextCompat.getColor(this, R.color.aqi_rank_1));
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(cityChangedReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    private BottomBar.OnItemSelectedListener pageSelectListener = new BottomBar.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {

            // A tab tap moves the pager, which fires onPageSelected and reselects that tab.
            viewPager.setCurrentItem(index);
        }
    };
}
