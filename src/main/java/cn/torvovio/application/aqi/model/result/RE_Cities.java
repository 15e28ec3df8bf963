/*
 * Turns a city-list response into CityInfo objects: setting cities immediately runs parse, which
 * splits the string and fills arrCityInfos, and getCityList wraps this by deserializing a whole
 * JSON string with fastjson. needRefresh always returns false for this result.
 */
package cn.torvovio.application.aqi.model.result;

import android.text.TextUtils;

import cn.torvovio.application.aqi.model.bean.CityInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * 城市列表
 * 
 * 
 */
public class RE_Cities extends Result
{
    /** 城市列表（用，隔开）［{”阿坝藏族羌族自治州”，”巴中市”，”阳泉”，”保定”］ */
    private String cities;

    /** 城市列表 */
    private List<CityInfo> arrCityInfos = new ArrayList<CityInfo>();

    /**根据传入的字符串 转化为成 一个 city List*/ 
    public static List<CityInfo> getCityList(String str)
    {
        if (!TextUtils.isEmpty(str))
        {
            try
            {
                // The list is filled as a side effect of setCities during deserialization; any
                // exception, including one from a null parse result, yields an empty list instead.
                return JSON.parseObject(str, RE_Cities.class).getArrCityInfos();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return new ArrayList<CityInfo>();
    }
    
    public List<CityInfo> getArrCityInfos()
    {
        return arrCityInfos;
    }

    public String getCities()
    {
        return cities;
    }

    @Override
    public boolean needRefresh()
    {
        return false;
    }

    /** 解析当前的字符串 {”阿坝藏族羌族自治州”，”巴中市”，”阳泉”，”保定”} */
    public void parse()
    {
        try
        {
            if (!TextUtils.isEmpty(cities))
            {
                String str = cities;
                // Example: ["北京"，"上海"] loses its brackets, its full-width comma becomes an ASCII
                // comma, and it splits into "北京" and "上海"; setCityName then strips the double
                // quotes.
                str = str.replace("{", "");
                str = str.replace("[", "");
                str = str.replace("]", "");
                str = str.replace("}", "");
                str = str.replace("，", ",");

                String[] arrays = str.split(",");

                // Clearing first means a second setCities replaces the list rather than appending
                // to it; empty pieces, such as those from a trailing comma, are skipped below.
                arrCityInfos.clear();
                List<String> cityNames = Arrays.asList(arrays);

                if (cityNames != null)
                {
                    for (String s : cityNames)
                    {
                        if (!TextUtils.isEmpty(s))
                        {
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setCityName(s);
                            arrCityInfos.add(cityInfo);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void setCities(String cities)
    {
        this.cities = cities;
        parse();
    }

}
