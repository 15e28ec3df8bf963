/*
 * Holds one ranking entry's full pollutant reading, the AQI plus each pollutant's current value
 * and rolling averages, as plain strings set and read through accessors. Its only logic,
 * getBgColor, picks a color resource from the level field; unlike AQIItem, which keys its color on
 * quality, this class ignores quality when choosing a color.
 */
package cn.torvovio.application.aqi.model.bean;

import cn.torvovio.application.aqi.R;

/**
 * 
 * 单个实体结果
 * 
 *
 */
public class RankItem
{

    /**
     * All fields keep text as received and none is parsed into a number here; a field that is
     * never set stays null rather than zero.
     */
    private String aqi;// 参数名称：aqi 参数意义：污染指数，即空气污染指数 参数类型：String

    private String area;// 参数名称：area 参数意义：空气质量检测站点所在地 参数类型：String

    private String co;/* 参数名称：co 参数意义：一氧化碳	参数类型：String*/

    private String co_24h;//参数名称：co_24h 参数意义：一氧化碳24小时滑动平均 参数类型：String
    
    /**
     * level is the only field that drives getBgColor; it must hold one of the LEVEL_ labels below
     * to get a color other than the default.
     */
    private String level;//参数名称：level 参数意义：空气质量等级，一等，二等等 参数类型：String
    
    private String no2;///参数名称：no2 参数意义：二氧化氮	参数类型：String
    
    // 参数名称:no2_24h	参数意义:二氧化氮24小时滑动平均	参数类型：String
    private String no2_24h;
    
    // 参数名称：o3	参数意义：臭氧	参数类型：String
    private String o3;
    
    // 参数名称：o3_24h	参数意义：臭氧24小时滑动平均	参数类型：String
    private String o3_24h;
    
    // 参数名称：o3_8h	参数意义：臭氧8小时平均	参数类型：String
    private String o3_8h;
    
    //参数名称：o3_8h_24h参数意义：臭氧8小时平均24小时滑动平均	参数类型：String
    private String o3_8h_24h;
    
    //参数名称：pm10	参数意义：可吸入颗粒物，一般情况下可吸入颗粒物<=10um	参数类型：String
    private String pm10;
    
    //参数名称：pm10_24h参数意义：可吸入颗粒物24小时滑动平均	参数类型：String
    private String pm10_24h;

    //参数名称：pm2_5参数意义：细颗粒物，一般情况下细颗粒物<=2.5um参数类型：String
    private String pm2_5;

    //参数名称：pm2_5_24h参数意义：细颗粒物24小时滑动平均参数类型：String
    private String pm2_5_24h;

    //参数名称：primary_pollutant	参数意义：首要污染物	参数类型：String
    private String primary_pollutant;

    //参数名称：quality 参数意义：空气质量指数类别，有“优、良、轻度污染、中度污染、重度污染、严重污染”等	参数类型：String
    private String quality;

    //参数名称：so2	参数意义：二氧化硫	参数类型：String
    private String so2;

    //参数名称：so2_24h	参数意义：二氧化硫24小时滑动平均	参数类型：String
    private String so2_24h;

    //参数名称：time_point	参数意义：数值发布时间	参数类型：String
    private String time_point;

    /** 众多的评级根据当前实体自己计算 */
    public static final String LEVEL_1 = "一级";
    public static final String LEVEL_2 = "二级";
    public static final String LEVEL_3 = "三级";
    public static final String LEVEL_4 = "四级";
    public static final String LEVEL_5 = "五级";
    public static final String LEVEL_6 = "六级";

    public String getAqi()
    {
        return aqi;
    }

    public String getArea()
    {
        return area;
    }

    /** 根据当前实体的level 获取当前的背景色色值 */
    public int getBgColor()
    {
        // Starts from the rank 1 color, so a null level or any unknown label yields the same color
        // as 一级; equalsIgnoreCase is false for null, so no check is needed. Example: level 三级
        // fails the first two tests and returns aqi_rank_3.
        int colorId = R.color.aqi_rank_1;
        if (LEVEL_1.equalsIgnoreCase(level))
        {
            colorId = R.color.aqi_rank_1;
        }
        else if (LEVEL_2.equalsIgnoreCase(level))
        {
            colorId = R.color.aqi_rank_2;
        }
        else if (LEVEL_3.equalsIgnoreCase(level))
        {
            colorId = R.color.aqi_rank_3;
        }
        else if (LEVEL_4.equalsIgnoreCase(level))
        {
            colorId = R.color.aqi_rank_4;
        }
        else if (LEVEL_5.equalsIgnoreCase(level))
        {
            colorId = R.color.aqi_rank_5;
        }
        else if (LEVEL_6.equalsIgnoreCase(level))
        {
            colorId = R.color.aqi_rank_6;
        }
        return colorId;
    }

    public String getCo()
    {
        return co;
    }

    public String getCo_24h()
    {
        return co_24h;
    }

    /**
     * level and quality are two separate grades, a numbered level and a worded category; neither
     * is derived from the other here.
     */
    public String getLevel()
    {
        return level;
    }

    public String getNo2()
    {
        return no2;
    }

    public String getNo2_24h()
    {
        return no2_24h;
    }

    /**
     * o3, o3_24h, o3_8h and o3_8h_24h are independent values; this class does no averaging of its
     * own and only returns what was set.
     */
    public String getO3()
    {
        return o3;
    }

    public String getO3_24h()
    {
        return o3_24h;
    }

    public String getO3_8h()
    {
        return o3_8h;
    }

    public String getO3_8h_24h()
    {
        return o3_8h_24h;
    }

    public String getPm10()
    {
        return pm10;
    }

    public String getPm10_24h()
    {
        return pm10_24h;
    }

    public String getPm2_5()
    {
        return pm2_5;
    }

    public String getPm2_5_24h()
    {
        return pm2_5_24h;
    }

    public String getPrimary_pollutant()
    {
        return primary_pollutant;
    }

    public String getQuality()
    {
        return quality;
    }

    public String getSo2()
    {
        return so2;
    }

    public String getSo2_24h()
    {
        return so2_24h;
    }

    public String getTime_point()
    {
        return time_point;
    }

    /**
     * Setters store the given reference with no trimming or checks, so an empty string stays empty
     * rather than becoming null.
     */
    public void setAqi(String aqi)
    {
        this.aqi = aqi;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public void setCo(String co)
    {
        this.co = co;
    }

    public void setCo_24h(String co_24h)
    {
        this.co_24h = co_24h;
    }

    /**
     * A new level changes the next getBgColor result at once, because the color is worked out on
     * every call and not cached.
     */
    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setNo2(String no2)
    {
        this.no2 = no2;
    }

    public void setNo2_24h(String no2_24h)
    {
        this.no2_24h = no2_24h;
    }

    public void setO3(String o3)
    {
        this.o3 = o3;
    }

    public void setO3_24h(String o3_24h)
    {
        this.o3_24h = o3_24h;
    }

    public void setO3_8h(String o3_8h)
    {
        this.o3_8h = o3_8h;
    }

    public void setO3_8h_24h(String o3_8h_24h)
    {
        this.o3_8h_24h = o3_8h_24h;
    }

    public void setPm10(String pm10)
    {
        this.pm10 = pm10;
    }

    public void setPm10_24h(String pm10_24h)
    {
        this.pm10_24h = pm10_24h;
    }

    public void setPm2_5(String pm2_5)
    {
        this.pm2_5 = pm2_5;
    }

    public void setPm2_5_24h(String pm2_5_24h)
    {
        this.pm2_5_24h = pm2_5_24h;
    }

    public void setPrimary_pollutant(String primary_pollutant)
    {
        this.primary_pollutant = primary_pollutant;
    }

    public void setQuality(String quality)
    {
        this.quality = quality;
    }

    public void setSo2(String so2)
    {
        this.so2 = so2;
    }

    public void setSo2_24h(String so2_24h)
    {
        this.so2_24h = so2_24h;
    }

    public void setTime_point(String time_point)
    {
        this.time_point = time_point;
    }

}
