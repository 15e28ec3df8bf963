/*
 * Holds one forecast day as strings; the getCurrent methods choose between the day and night
 * values by the clock at each call, so one object can answer differently before and after
 * DateUtils reports night.
 */
package cn.torvovio.application.aqi.model.retrofit.item;

import cn.torvovio.application.aqi.model.retrofit.Response;
import cn.torvovio.application.aqi.utils.DateUtils;

/**
 * The forecast of one day, with day and night values.
 */
public class NextDayWeather extends Response {
    /**
     * Temperatures stay as the service's text; nothing here parses them as numbers.
     */
    private String day_air_temperature;
    private String night_air_temperature;
    private String day_weather;
    private String night_weather;
    private String day_weather_pic;
    private String night_weather_pic;

    /**
     * The night weather at night, the day weather otherwise (DateUtils.isNightTime).
     */
    public String getCurrentWeather() {
        return DateUtils.isNightTime() ? night_weather : day_weather;
    }

    public String getCurrentWeatherPic() {
        return DateUtils.isNightTime() ? night_weather_pic : day_weather_pic;
    }

    public String getDay_air_temperature() {
        return day_air_temperature;
    }

    public String getNight_air_temperature() {
        return night_air_temperature;
    }
}
