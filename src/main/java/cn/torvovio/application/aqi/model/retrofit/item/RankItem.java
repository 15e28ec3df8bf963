/*
 * Holds one area's row in an air-quality ranking: the AQI, area name and code, pollutant readings,
 * primary pollutant, quality label and num, all kept as unparsed strings. The only derived value
 * is getBgColor, which maps the quality text through AqiColorUtils.getRankColor. RankListAdapter
 * passes that int to Resources.getColor, so it is used as a colour resource id.
 */
package cn.torvovio.application.aqi.model.retrofit.item;

import cn.torvovio.application.aqi.model.retrofit.Response;
import cn.torvovio.application.aqi.utils.AqiColorUtils;

public class RankItem extends Response {

    private String aqi;
    private String area;
    private String area_code;
    private String co;
    private String no2;
    private String pm2_5;
    private String o3;
    private String ct;
    private String pm10;
    private String primary_pollutant;

    public String getO3_8h() {
        return o3_8h;
    }

    public void setO3_8h(String o3_8h) {
        this.o3_8h = o3_8h;
    }

    /**
     * Declared below its accessors, but o3_8h is an ordinary private field like the rest and is
     * read and written only through getO3_8h and setO3_8h.
     */
    private String o3_8h;
    private String quality;
    /**
     * RankListAdapter numbers its rows from the list position, not from num.
     */
    private String num;

    public String getAqi() {
        return aqi;
    }

    public String getArea() {
        return area;
    }

    public String getArea_code() {
        return area_code;
    }

    /**
     * Computed on every call from the current quality, so a later setQuality also changes the
     * colour; nothing is cached.
     */
    public int getBgColor() {
        return AqiColorUtils.getRankColor(quality);
    }

    public String getCo() {
        return co;
    }

    public String getCt() {
        return ct;
    }

    public String getNo2() {
        return no2;
    }

    public String getNum() {
        return num;
    }

    public String getO3() {
        return o3;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm2_5() {
        return pm2_5;
    }

    public String getPrimary_pollutant() {
        return primary_pollutant;
    }

    public String getQuality() {
        return quality;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setPm2_5(String pm2_5) {
        this.pm2_5 = pm2_5;
    }

    public void setPrimary_pollutant(String primary_pollutant) {
        this.primary_pollutant = primary_pollutant;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
