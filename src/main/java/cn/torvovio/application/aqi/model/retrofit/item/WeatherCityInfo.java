package cn.torvovio.application.aqi.model.retrofit.item;

import cn.torvovio.application.aqi.model.retrofit.Response;

/**
 * The city block of a weather answer. Nothing in the app reads its fields.
 */
public class WeatherCityInfo extends Response {
}
