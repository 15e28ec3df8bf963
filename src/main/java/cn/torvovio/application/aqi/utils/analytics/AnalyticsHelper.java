/*
 * Wraps MobclickAgent behind a static enabled switch, so event and page-tracking calls are
 * forwarded only while enabled is true. enableAnalytics sets the switch and, when turning it on,
 * configures and starts the agent with the app's channel. Page and lifecycle calls are forwarded
 * to the agent unchanged.
 */
package cn.torvovio.application.aqi.utils.analytics;

import android.content.Context;

import cn.torvovio.application.aqi.utils.ChannelUtils;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {
    /**
     * Starts as true, so events are forwarded even before enableAnalytics has run.
     */
    public static boolean enabled = true;

    public static void setup(Context context) {
        if (enabled) {

        }
    }

    public static void logEvent(Context context, String event) {
        if (AnalyticsHelper.enabled) {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void enableAnalytics(Context context, boolean enabled) {
        // The switch is set first, so turning analytics off stops forwarding at once; the agent
        // itself is not stopped here.
        AnalyticsHelper.enabled = enabled;

        if (enabled) {

            MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(context), MobclickAgent.EScenarioType.E_UM_NORMAL, true);

            // Automatic activity duration tracking is turned off, which leaves page timing to
            // onPageStart and onPageEnd.
            MobclickAgent.openActivityDurationTrack(false);
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.startWithConfigure(config);
        }
    }


    public static void onPageStart(String page) {
        if (AnalyticsHelper.enabled) {
            MobclickAgent.onPageStart(page);
        }
    }

    public static void onPause(Context context) {
        if (AnalyticsHelper.enabled) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onPageEnd(String page) {
        if (AnalyticsHelper.enabled) {
            MobclickAgent.onPageEnd(page);
        }
    }

    public static void onResume(Context context) {
        if (AnalyticsHelper.enabled) {
            MobclickAgent.onResume(context);
        }
    }
}
