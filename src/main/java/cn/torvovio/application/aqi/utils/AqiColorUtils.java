/*
 * Maps an air-quality level label to a color resource id, so a reading can be tinted by its rank
 * from 1 to 6.
 */
package cn.torvovio.application.aqi.utils;

import cn.torvovio.application.aqi.R;

public class AqiColorUtils {

    /**
     * Compares the label against six fixed labels in rank order and returns the matching aqi_rank
     * color. A null label or any label that matches none of them falls back to rank 1, because the
     * default is set before the checks and equalsIgnoreCase on a literal returns false for null.
     */
    public static
    int getRankColor(final String quality_level) {
        int colorRes = R.color.aqi_rank_1;

        if ("优质".equalsIgnoreCase(quality_level)) {
            colorRes = R.color.aqi_rank_1;
        } else if ("良好".equalsIgnoreCase(quality_level)) {
            colorRes = R.color.aqi_rank_2;
        } else if ("轻度污染".equalsIgnoreCase(quality_level)) {
            colorRes = R.color.aqi_rank_3;
        } else if ("中度污染".equalsIgnoreCase(quality_level)) {
            colorRes = R.color.aqi_rank_4;
        } else if ("重度污染".equalsIgnoreCase(quality_level)) {
            colorRes = R.color.aqi_rank_5;
        } else if ("严重污染".equalsIgnoreCase(quality_level)) {
            colorRes = R.color.aqi_rank_6;
        }

        return colorRes;
    }
}
