/*
 * Small date helpers that give a Chinese weekday label for a Calendar and a day/night check on the
 * current hour.
 */
package cn.torvovio.application.aqi.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 返回对应的星期
     *
     * @param calendar
     * @return
     */
    public static String getChineseWeekday(Calendar calendar) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String chineseWeekday = "";
        if (calendar != null) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes weeks
            // directly; for example, Wednesday gives 4 - 1 = 3, the fourth label. A null calendar
            // yields an empty string.
            int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            chineseWeekday = weeks[index >= 0 ? index : 0];
        }
        return chineseWeekday;
    }

    /**
     * @return true为夜晚，false为白天
     */
    public static boolean isNightTime() {
        boolean bNight = false;
        try {
            // Formats the current hour in the default time zone as 00 to 23.
            String clock = new SimpleDateFormat("HH").format(new Date());
            int hour = Integer.parseInt(clock);
            // Night covers hours 0 to 6 and 19 to 23, so 06:59 counts as night, 07:00 as day and
            // 19:00 as night again.
            if (hour <= 6 || hour >= 19) {
                bNight = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bNight;
    }
}
