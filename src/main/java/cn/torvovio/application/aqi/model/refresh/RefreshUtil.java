/*
 * Decides whether cached air-quality data is stale: a raw response is first screened for errors,
 * then the first usable time_point in its JSON array is compared with the current time.
 * needRefresh(String) feeds needRefresh(String,int), and any doubt, from empty input to an
 * unparsable time, resolves to refreshing.
 */
package cn.torvovio.application.aqi.model.refresh;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 
 * 刷新工具类
 * 
 *
 */
public class RefreshUtil
{
    public static final String ERROR = "error";

    /**检测刷新频率*/
    public static final int REFRESH_RATE_1_HOUR = 1;//1个小时刷新
    public static final int REFRESH_RATE_24_HOUR = 24;//24个小时刷新
    
    /**是否有错误*/
    public static boolean isDataError(String str)
    {
        boolean isError = false;
        // This is a substring match, so a response containing lowercase error anywhere, even
        // inside a value, counts as failed.
        if (TextUtils.isEmpty(str) || str.contains(ERROR))
        {
            isError = true;
        }
        return isError;
    }

    /**
     * 
     * 检测是否需要刷新
     * 
     * @return true 需要刷新 false 不需要刷新
     */
    public static boolean needRefresh(String str)
    {
        if (!RefreshUtil.isDataError(str))
        {
            List<TimePoint> arr = JSON.parseArray(str, TimePoint.class);
            if (arr != null)
            {
                for (int i = 0; i < arr.size(); i++)
                {

                    TimePoint item = arr.get(i);
                    // Only the first entry with a non-empty time_point decides; later entries are
                    // never checked.
                    if (item != null && !TextUtils.isEmpty(item.getTime_point()))
                    {
                        return needRefresh(item.getTime_point(), REFRESH_RATE_1_HOUR);
                    }

                }
            }
        }
        // Reached on error data, a null array or no entry with a time, so missing information
        // forces a refresh.
        return true;
    }

    /**
     * 
     * 检测是否需要刷新
     * 
     * @return true 发布时间早于 diffHour 小时前，或时间无法解析
     */
    public static boolean needRefresh(String timePoint, int diffHour)
    {
        boolean isNeedRefresh = true;
        try
        {
            // 时间串末尾的Z不按UTC处理，统一按GMT+8解析
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            TimeZone gmt8 = TimeZone.getTimeZone("GMT+8");
            df.setTimeZone(gmt8);

            Date date = df.parse(timePoint);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar now = Calendar.getInstance();
            // Example with diffHour 1: data published 90 minutes ago lies before now minus one
            // hour, so after is true and a refresh is needed; data 30 minutes old gives false. An
            // empty timePoint throws ParseException and yields true.
            now.add(Calendar.HOUR_OF_DAY, -diffHour);
            isNeedRefresh=now.after(cal);

        }
        catch (ParseException e)
        {
            isNeedRefresh = true;
            e.printStackTrace();
        }
        return isNeedRefresh;
    }

}
