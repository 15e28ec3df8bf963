/*
 * Has no setters, so only reflective deserialization such as Gson's fills the three strings; each
 * stays null when the answer lacks it.
 */
package cn.torvovio.application.aqi.model.retrofit.item;

import cn.torvovio.application.aqi.model.retrofit.Response;

/**
 * The weather now: temperature, weather text and the url of its picture.
 */
public class WeatherNow extends Response {
    private String temperature;
    private String weather;
    private String weather_pic;

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeather_pic() {
        return weather_pic;
    }
}
