/*
 * Carries a per-city PM2.5 result: a PM summary, a list of SiteItem entries and an integer
 * ret_code.
 */
package cn.torvovio.application.aqi.model.retrofit.result;

import cn.torvovio.application.aqi.model.retrofit.Response;
import cn.torvovio.application.aqi.model.retrofit.item.PM;
import cn.torvovio.application.aqi.model.retrofit.item.SiteItem;

import java.util.List;

public class RePM25ByCity extends Response {
    public static final String TAG = RePM25ByCity.class.getSimpleName();

    /**
     * SiteListAdapter checks for null, so a null siteList handed to it shows as zero rows.
     */
    private List<SiteItem> siteList;
    private PM pm;
    /**
     * This int is separate from HttpResult's string code; if it is never set it stays 0.
     */
    private int ret_code;

    public PM getPm() {
        return pm;
    }

    public int getRet_code() {
        return ret_code;
    }

    public List<SiteItem> getSiteList() {
        return siteList;
    }

    public void setPm(PM pm) {
        this.pm = pm;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public void setSiteList(List<SiteItem> siteList) {
        this.siteList = siteList;
    }
}
