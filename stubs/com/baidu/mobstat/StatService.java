// Stand-in for the statistics service, which is not rebuilt here: it records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAppKey(String appKey) {
    }

    public static void setAppChannel(String channel) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setOn(Context context, int flags) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean wifiOnly) {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
