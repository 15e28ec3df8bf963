/*
 * Minimal bean so fastjson can pull only time_point from each element of a response array.
 */
package cn.torvovio.application.aqi.model.refresh;

/**
 * 
 * 更新的时间 点
 * 
 *
 */
public class TimePoint
{
    private String time_point;

    public String getTime_point()
    {
        return time_point;
    }

    public void setTime_point(String time_point)
    {
        this.time_point = time_point;
    }
    
}
