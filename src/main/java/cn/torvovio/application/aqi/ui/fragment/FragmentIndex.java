/*
 * Shows air quality and weather for one city: an AQI panel tinted by quality level, six pollutant
 * tiles, a list of monitoring sites, the current weather and up to three later days. The city
 * comes from the fragment arguments, then from the saved current city, then from a fixed fallback.
 * loadData sends the PM2.5 and weather queries for that city, and their subscribers pass the
 * results to showPm25 and showWeather. ButterKnife assigns the views in onCreateView.
 * onDestroyView releases them and cancels the pending queries held in subscriptions. Every resume
 * and every setCity call starts both queries again.
 */
package cn.torvovio.application.aqi.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.api.ApiClient;
import cn.torvovio.application.aqi.model.retrofit.item.PM;
import cn.torvovio.application.aqi.model.retrofit.item.SiteItem;
import cn.torvovio.application.aqi.model.retrofit.result.RePM25ByCity;
import cn.torvovio.application.aqi.model.retrofit.result.ReWeather;
import cn.torvovio.application.aqi.ui.adapter.SiteListAdapter;
import cn.torvovio.application.aqi.ui.view.ViewPmItem;
import cn.torvovio.application.aqi.ui.view.WeatherOtherDay;
import cn.torvovio.application.aqi.utils.AqiColorUtils;
import cn.torvovio.application.aqi.utils.DateUtils;
import cn.torvovio.application.aqi.utils.DetailLauncher;
import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.application.aqi.utils.glide.ImageLoaderHolder;
import cn.torvovio.framework.fragment.BaseFragment;
import cn.torvovio.framework.view.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentIndex extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_aqi)
    TextView tvAQI;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_primary_pollutant)
    TextView tvPrimaryPollutant;
    @BindView(R.id.ll_aqi)
    LinearLayout llAqi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.lv_detail)
    MyListView lvDetail;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_tempure)
    TextView tvTempure;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.ll_other_weather)
    LinearLayout llOtherWeather;
    @BindView(R.id.ll_root)
    FrameLayout llRoot;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.view_pm25)
    ViewPmItem viewPm25;
    @BindView(R.id.view_pm10)
    ViewPmItem viewPm10;
    @BindView(R.id.view_so2)
    ViewPmItem viewSo2;
    @BindView(R.id.view_no2)
    ViewPmItem viewNo2;
    @BindView(R.id.view_co)
    ViewPmItem viewCo;
    @BindView(R.id.view_o3)
    ViewPmItem viewO3;

    /**
     * Resolved in init, replaced by setCity, and read by loadData for both queries.
     */
    private String cityName;

    /**
     * Cleared and refilled in place by showPm25, which then notifies the adapter built from it in
     * bindViews.
     */
    private List<SiteItem> siteItems = new ArrayList<>();
    private SiteListAdapter adapter;
    /**
     * Holds the PM record of the last result that had at least one site; results with no sites
     * leave it unchanged.
     */
    private PM pm = new PM();

    /**
     * Null until onCreateView binds the views, which is why onDestroyView checks it before
     * unbinding.
     */
    Unbinder unbinder;
    /**
     * The pending queries, cancelled when the view goes so that no answer reaches unbound views.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The two queries run side by side, and each callback of either one hides the loading view and
     * the dialog. Whichever query answers or fails first therefore removes the indicator, while
     * the other may still be pending.
     */
    private void loadData() {
        subscriptions.add(ApiClient.getInstance().queryPm25ByCity(new Subscriber() {
            @Override
            public void onCompleted() {
                FragmentIndex.this.dismissLoading();
                FragmentIndex.this.dismissLoadingDlg();
            }

            @Override
            public void onError(Throwable e) {
                FragmentIndex.this.dismissLoadingDlg();
                FragmentIndex.this.dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                // The subscriber is untyped, so the result is cast here; a null answer is passed
                // on to showPm25.
                RePM25ByCity pm25ByCity = (RePM25ByCity) o;
                FragmentIndex.this.dismissLoadingDlg();
                FragmentIndex.this.dismissLoading();
                // A null result hides the AQI and content panels.
                showPm25(pm25ByCity);
            }
        }, cityName));

        loadWeather(cityName);

        showLoading();
    }

    /**
     * The site list is replaced whenever a result arrives, even one with zero sites. The panels
     * and pm are updated only when at least one site came back. If there are sites but no PM
     * record, the AQI panel is hidden while the content panel is shown.
     */
    private void showPm25(RePM25ByCity pm25ByCity) {
        if (null != pm25ByCity) {
            siteItems.clear();
            siteItems.addAll(pm25ByCity.getSiteList());
            adapter.notifyDataSetChanged();

            if (siteItems.size() > 0) {
                pm = pm25ByCity.getPm();

                if (null != pm) {
                    // getRankColor maps the quality text to a colour resource, which ContextCompat
                    // resolves against the activity; the whole page background takes that colour.
                    llRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), AqiColorUtils.getRankColor(pm.getQuality())));
                    tvAQI.setText(pm.getAqi());
                    tvCity.setText(pm.getArea());
                    tvPm25.setText(getString(R.string.format_pm25, pm.getPm2_5()));
                    tvPublishTime.setText(pm.getCt());
                    tvQuality.setText(pm.getQuality());
                    // Set explicitly to empty so that a city without a primary pollutant does not
                    // keep the text from the previous result.
                    if (TextUtils.isEmpty(pm.getPrimary_pollutant())) {
                        tvPrimaryPollutant.setText("");
                    } else {
                        tvPrimaryPollutant.setText(getString(R.string.format_primary_pollutant, pm.getPrimary_pollutant()));
                    }

                    llAqi.setVisibility(View.VISIBLE);

                    viewPm25.setNameAndValue("PM2.5", pm.getPm2_5());
                    viewPm10.setNameAndValue("PM10", pm.getPm10());
                    viewSo2.setNameAndValue("SO2", pm.getSo2());
                    viewNo2.setNameAndValue("NO2", pm.getNo2());
                    viewCo.setNameAndValue("CO", pm.getCo());
                    viewO3.setNameAndValue("O3", pm.getO3());
                } else {
                    llAqi.setVisibility(View.GONE);
                }

                llContent.setVisibility(View.VISIBLE);
            }
        } else {
            llAqi.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes unless the result has current conditions. The forecast row is emptied before
     * it is rebuilt, so repeated loads do not stack day views.
     */
    private void showWeather(ReWeather weather) {
        if (null != weather && null != weather.getNow()) {
            tvTempure.setText(weather.getNow().getTemperature() + "℃");
            tvWeather.setText(weather.getNow().getWeather());

            ImageLoaderHolder.getInstance().load(weather.getNow().getWeather_pic(), ivWeather);
            llOtherWeather.removeAllViews();
            // calendar starts at today and moves forward one day before each forecast is added.
            // With f1, f2 and f3 all present on a Monday, the weekday labels are Tuesday,
            // Wednesday and Thursday.
            Calendar calendar = Calendar.getInstance();
            if (null != weather.getF1()) {
                WeatherOtherDay day = new WeatherOtherDay(getActivity());

                calendar.add(Calendar.DATE, 1);
                day.setData(DateUtils.getChineseWeekday(calendar), weather.getF1());
                llOtherWeather.addView(day);
            }

            if (null != weather.getF2()) {
                WeatherOtherDay day = new WeatherOtherDay(getActivity());
                calendar.add(Calendar.DATE, 1);
                day.setData(DateUtils.getChineseWeekday(calendar), weather.getF2());
                llOtherWeather.addView(day);
            }

            if (null != weather.getF3()) {
                WeatherOtherDay day = new WeatherOtherDay(getActivity());
                calendar.add(Calendar.DATE, 1);
                day.setData(DateUtils.getChineseWeekday(calendar), weather.getF3());
                llOtherWeather.addView(day);
            }
        }
    }

    /**
     * The city is stored under "city", the key that init reads it back from.
     */
    public static FragmentIndex newInstance(String city) {
        Bundle args = new Bundle();
        args.putString("city", city);

        FragmentIndex index = new FragmentIndex();
        index.setArguments(args);
        return index;
    }

    /**
     * A null weather answer is skipped, so the weather already shown stays.
     */
    private void loadWeather(String city) {
        subscriptions.add(ApiClient.getInstance().queryWeather(new Subscriber() {
            @Override
            public void onCompleted() {
                FragmentIndex.this.dismissLoading();
                FragmentIndex.this.dismissLoadingDlg();
            }

            @Override
            public void onError(Throwable e) {
                FragmentIndex.this.dismissLoadingDlg();
                FragmentIndex.this.dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                ReWeather weather = (ReWeather) o;

                FragmentIndex.this.dismissLoadingDlg();
                FragmentIndex.this.dismissLoading();
                if (null != weather) {
                    showWeather(weather);
                }
            }
        }, city));
    }

    /**
     * Switches the city and queries at once, without waiting for a resume.
     */
    public void setCity(String city) {
        cityName = city;
        loadData();
    }

    /**
     * btn_right has no bound field, so it is looked up directly; tapping it opens the city list.
     */
    @Override
    protected void bindViews() {
        adapter = new SiteListAdapter(getActivity(), siteItems);
        lvDetail.setAdapter(adapter);
        findViewById(R.id.btn_right).setOnClickListener(this);
    }

    /**
     * Left empty because the view fields are assigned by the ButterKnife binding in onCreateView.
     */
    @Override
    protected void findViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * The panels stay hidden until a query fills them. With no "city" argument and an empty saved
     * city, cityName ends up as "beijing".
     */
    @Override
    protected void init() {
        llAqi.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);

        if (null != getArguments()) {
            cityName = getArguments().getString("city");
        }

        if (TextUtils.isEmpty(cityName)) {
            cityName = PrefsHelper.getInstance().getCurrentCity("");
        }

        if (TextUtils.isEmpty(cityName)) {
            cityName = "beijing";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                DetailLauncher.openCityList(getActivity(), "");
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // ButterKnife.bind assigns every @BindView field from root and returns the handle that
        // onDestroyView later uses to clear them.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled queries call back no more, so the loading view they would hide is hidden
        // here. onResume queries again.
        subscriptions.clear();
        dismissLoading();

        // The check covers the case where onCreateView never reached the bind call.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // The queries run on every resume, before the base class's onResume.
        loadData();
        super.onResume();
    }
}
