/*
 * Holds one monitoring station's air-quality reading as plain strings, filled through its setters
 * (for example by fastjson in RE_aqi.parse) and read back through getters. Its only logic,
 * getBgColor, turns the quality category text into a color resource id so a view can tint the row;
 * the other members are accessors with no validation.
 */
package cn.torvovio.application.aqi.model.bean;

import cn.torvovio.application.aqi.R;

/**
 * 
 * 按地区查询AQI 单个实体结果
 * 
 *
 */
public class AQIItem
{

    
    /**
     * Every reading below keeps the text as received; nothing here converts it to a number, so
     * callers comparing values must parse them first.
     */
    private String aqi;//参数名称：aqi 参数意义：污染指数，即空气污染指数	参数类型：String

    private String area;//参数名称：area 参数意义：空气质量检测站点所在地	参数类型：String

    private String pm2_5; /* 参数名称：pm2_5 参数意义：细颗粒物，一般情况下细颗粒物<=2.5um参数类型：String*/

    private String pm2_5_24h;/*参数名称：pm2_5_24h 参数意义：细颗粒物24小时滑动平均参数类型：String*/

    private String position_name;/*参数名称：position_name 参数意义：监测站点名称 参数类型：String*/

    private String primary_pollutant;/*参数名称：primary_pollutant 参数意义：首要污染物	参数类型：String*/

    private String quality;/*参数名称：quality 参数意义：空气质量指数类别，有“优、良、轻度污染、中度污染、重度污染、严重污染”等	参数类型：String*/

    private String station_code;/*参数名称：station_code 参数意义：监测点编码 参数类型：String*/

    /**
     * time_point is the field RE_aqi.needRefresh reads to decide whether the data is more than an
     * hour old.
     */
    private String time_point;/*参数名称：time_point 参数意义：数值发布时间 参数类型：String*/

    /**众多的评级根据当前实体自己计算 */
    public static final String LEVEL_1 = "优";
    public static final String LEVEL_2 = "良";
    public static final String LEVEL_3 = "轻度污染";
    public static final String LEVEL_4 = "中度污染";
    public static final String LEVEL_5 = "重度污染";
    public static final String LEVEL_6 = "严重污染";
    
    public String getAqi()
    {
        return aqi;
    }
    public String getArea()
    {
        return area;
    }
    
    /**根据当前实体的quality 获取当前的背景色色值*/
    public int getBgColor()
    {
        // The default is the rank 1 color, so a null quality or any text outside the six labels
        // renders like the best category; equalsIgnoreCase returns false for null, so no null
        // check is needed. Example: 中度污染 fails the first three tests and returns aqi_rank_4.
        int colorId=R.color.aqi_rank_1;
        if (LEVEL_1.equalsIgnoreCase(quality))
        {
            colorId=R.color.aqi_rank_1;
        }
        else if (LEVEL_2.equalsIgnoreCase(quality))
        {
            colorId=R.color.aqi_rank_2;
        }
        else if (LEVEL_3.equalsIgnoreCase(quality))
        {
            colorId=R.color.aqi_rank_3;
        }
        else if (LEVEL_4.equalsIgnoreCase(quality))
        {
            colorId=R.color.aqi_rank_4;
        }
        else if (LEVEL_5.equalsIgnoreCase(quality))
        {
            colorId=R.color.aqi_rank_5;
        }
        else if (LEVEL_6.equalsIgnoreCase(quality))
        {
            colorId=R.color.aqi_rank_6;
        }
        return colorId;
    }
    public String getPm2_5()
    {
        return pm2_5;
    }
    public String getPm2_5_24h()
    {
        return pm2_5_24h;
    }
    public String getPosition_name()
    {
        return position_name;
    }
    public String getPrimary_pollutant()
    {
        return primary_pollutant;
    }
    public String getQuality()
    {
        return quality;
    }
    public String getStation_code()
    {
        return station_code;
    }
    public String getTime_point()
    {
        return time_point;
    }
    public void setAqi(String aqi)
    {
        this.aqi = aqi;
    }
    public void setArea(String area)
    {
        this.area = area;
    }
    public void setPm2_5(String pm2_5)
    {
        this.pm2_5 = pm2_5;
    }
    public void setPm2_5_24h(String pm2_5_24h)
    {
        this.pm2_5_24h = pm2_5_24h;
    }
    public void setPosition_name(String position_name)
    {
        this.position_name = position_name;
    }
    public void setPrimary_pollutant(String primary_pollutant)
    {
        this.primary_pollutant = primary_pollutant;
    }
    public void setQuality(String quality)
    {
        this.quality = quality;
    }
    public void setStation_code(String station_code)
    {
        this.station_code = station_code;
    }
    public void setTime_point(String time_point)
    {
        this.time_point = time_point;
    }

    
}
