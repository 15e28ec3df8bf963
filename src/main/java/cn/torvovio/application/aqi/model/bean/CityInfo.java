/*
 * Holds a city name and its index letter; setting a non-empty name strips double quotes, then
 * derives alpha from the pinyin initial, using # when that initial is not an ASCII letter.
 */
package cn.torvovio.application.aqi.model.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.torvovio.application.aqi.App;
import cn.torvovio.framework.pinyin.PinyinUtils;

/**
 * 
 * 城市名称
 * 
 *
 */
public class CityInfo
{
    /**城市名称*/
    private String cityName;

    /**分组字母*/
    private String alpha;

    /**
     * 是否是字母
     */
    public static boolean isLetter(String c)
    {
        // c must be non-empty, since charAt(0) throws on an empty string; only the first character
        // is tested.
        char ch = c.charAt(0);
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))
        {
            return true;

        }
        else
        {
            return false;

        }
    }

    public String getAlpha()
    {
        return alpha;
    }
    
    /**
     * 根据城市名称 得到头部分组名字
     */
    public void getAlphaByCityName(Context context)
    {
        alpha = PinyinUtils.getInitial(cityName);
        if (!isLetter(alpha))
        {
            alpha = "#";
        }
    }
    public String getCityName()
    {
        return cityName;
    }
    
    public void setAlpha(String alpha)
    {
        this.alpha = alpha;
    }
    public void setCityName(String cityName)
    {
        if (!TextUtils.isEmpty(cityName))
        {
            this.cityName = cityName.replace("\"", "");
            // The name must be stored first, because alpha is derived from cityName.
            getAlphaByCityName(App.getContext());
        }
    }
    
    
    

}
