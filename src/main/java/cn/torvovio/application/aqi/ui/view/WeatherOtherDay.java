/*
 * Compound view for a single forecast day. Construction inflates view_weather_otherday under this
 * LinearLayout and binds its views. setData then fills them from a date string and a
 * NextDayWeather item, loading the weather icon through the shared ImageLoaderHolder instance.
 */
package cn.torvovio.application.aqi.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.retrofit.item.NextDayWeather;
import cn.torvovio.application.aqi.utils.glide.ImageLoaderHolder;

public class WeatherOtherDay extends LinearLayout {

    /**
     * Despite its name, this view shows the date passed to setData.
     */
    @BindView(R.id.tv_tempreture)
    TextView tvTempreture;

    @BindView(R.id.iv_weather)
    ImageView ivWeather;


    @BindView(R.id.tv_weather)
    TextView tvWeather;

    @BindView(R.id.tv_hight_tempreture)
    TextView tvHightTempreture;


    @BindView(R.id.tv_low_tempreture)
    TextView tvLowTempreture;


    @BindView(R.id.ll_titleBar)
    LinearLayout llTitleBar;

    public WeatherOtherDay(Context context) {
        this(context, null);
    }

    public WeatherOtherDay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherOtherDay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_weather_otherday,this);
        ButterKnife.bind(this);
    }

    /**
     * A null nextDayWeather leaves every view as it was. Otherwise both temperatures get a Celsius
     * suffix: a day value of 25 and a night value of 12 show as "25℃" and "12℃". The icon source
     * comes from getCurrentWeatherPic.
     */
    public void setData(String date,NextDayWeather nextDayWeather){
        if(null!=nextDayWeather){
            tvTempreture.setText(date);
            tvHightTempreture.setText(nextDayWeather.getDay_air_temperature() +"℃");
            tvLowTempreture.setText(nextDayWeather.getNight_air_temperature()+"℃");
            ImageLoaderHolder.getInstance().load(nextDayWeather.getCurrentWeatherPic(),0,ivWeather);
            tvWeather.setText(nextDayWeather.getCurrentWeather());
        }
    }
}
