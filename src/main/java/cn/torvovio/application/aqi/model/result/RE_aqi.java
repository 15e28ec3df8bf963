/*
 * Wraps a list of AQIItem readings parsed from a JSON array and judges staleness by the first
 * reading that carries a publication time.
 */
package cn.torvovio.application.aqi.model.result;

import android.text.TextUtils;

import cn.torvovio.application.aqi.model.bean.AQIItem;
import cn.torvovio.application.aqi.model.refresh.RefreshUtil;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 
 * 按地区查询AQI 组合结果
 * 
 *
 */
public class RE_aqi extends Result
{
    /**单个元素排列*/
    private List<AQIItem> arrAqiItems;

    
    @Override
    public boolean needRefresh()
    {
        // Stays empty when no item has a time; RefreshUtil then fails to parse it and returns
        // true, so a null or empty list always refreshes.
        String timePoint="";
        if (arrAqiItems!=null)
        {
            for (int i = 0; i < arrAqiItems.size(); i++)
            {
                AQIItem item=arrAqiItems.get(i);
                if (item!=null&&!TextUtils.isEmpty(item.getTime_point())) 
                {
                    timePoint=item.getTime_point();
                    break;
                }
            }
        }
        return RefreshUtil.needRefresh(timePoint, RefreshUtil.REFRESH_RATE_1_HOUR);
    }
    /**单个元素排列*/
    public List<AQIItem> getArrAqiItems()
    {
        return arrAqiItems;
    }
    
    public RE_aqi parse(String str)
    {
        if (!TextUtils.isEmpty(str))
        {
            try
            {
                // A parse failure is only logged and leaves arrAqiItems unchanged, null if it was
                // never set; returning this lets calls be chained.
                arrAqiItems=JSON.parseArray(str, AQIItem.class);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return this;
        
    }
    public void setArrAqiItems(List<AQIItem> arrAqiItems)
    {
        this.arrAqiItems = arrAqiItems;
    }
    
    
    
    
}
