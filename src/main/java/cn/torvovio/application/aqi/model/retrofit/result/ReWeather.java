/*
 * Carries a weather result: city info, current conditions in now, three NextDayWeather entries f1,
 * f2 and f3, a time string, a showapi_treemap string and an integer ret_code. Every accessor only
 * reads or writes its own field, so nothing is derived or checked here.
 */
package cn.torvovio.application.aqi.model.retrofit.result;

import cn.torvovio.application.aqi.model.retrofit.Response;
import cn.torvovio.application.aqi.model.retrofit.item.NextDayWeather;
import cn.torvovio.application.aqi.model.retrofit.item.WeatherCityInfo;
import cn.torvovio.application.aqi.model.retrofit.item.WeatherNow;

public class ReWeather extends Response {
    public static final String TAG = ReWeather.class.getSimpleName();

    private WeatherCityInfo cityInfo;
    /**
     * f1, f2 and f3 are three separate fields, not a list, so code that goes through them has to
     * name each one.
     */
    private NextDayWeather f1;
    /**
     * time stays a string and is never turned into a date here.
     */
    private String time;
    private int ret_code;
    private WeatherNow now;
    /**
     * Kept as a raw string; nothing in this class parses it into a map.
     */
    private String showapi_treemap;
    private NextDayWeather f2;
    private NextDayWeather f3;

    public WeatherCityInfo getCityInfo() {
        return cityInfo;
    }

    public NextDayWeather getF1() {
        return f1;
    }

    public NextDayWeather getF2() {
        return f2;
    }

    public NextDayWeather getF3() {
        return f3;
    }

    public WeatherNow getNow() {
        return now;
    }

    public int getRet_code() {
        return ret_code;
    }

    public String getShowapi_treemap() {
        return showapi_treemap;
    }

    public String getTime() {
        return time;
    }

    public void setCityInfo(WeatherCityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setF1(NextDayWeather f1) {
        this.f1 = f1;
    }

    public void setF2(NextDayWeather f2) {
        this.f2 = f2;
    }

    public void setF3(NextDayWeather f3) {
        this.f3 = f3;
    }

    public void setNow(WeatherNow now) {
        this.now = now;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public void setShowapi_treemap(String showapi_treemap) {
        this.showapi_treemap = showapi_treemap;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
