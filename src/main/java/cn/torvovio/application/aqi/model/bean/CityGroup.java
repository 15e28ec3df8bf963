/*
 * Pairs a section header with the cities listed under it, for a grouped city list; the setter
 * stores the given list reference directly.
 */
package cn.torvovio.application.aqi.model.bean;

import java.util.List;

/**
 * 
 * 用于显示城市列表的 类型分组 
 *
 */
public class CityGroup
{
    /**分组标题*/
    private String alpha;
    /**当前分组下的城市列表*/
    private List<CityInfo> arrCityInfos;
    public String getAlpha()
    {
        return alpha;
    }
    public List<CityInfo> getArrCityInfos()
    {
        return arrCityInfos;
    }
    public void setAlpha(String alpha)
    {
        this.alpha = alpha;
    }
    public void setArrCityInfos(List<CityInfo> arrCityInfos)
    {
        this.arrCityInfos = arrCityInfos;
    }
    
}
