/*
 * Callback type with one method, onCityInfo, that is handed a CityInfo value.
 */
package cn.torvovio.application.aqi.ui.fragment;

import cn.torvovio.application.aqi.model.bean.CityInfo;

public interface CityInfoListener {
    void onCityInfo(CityInfo info);
}
