/*
 * Reads one string from the app's manifest meta-data and falls back to an empty string on any
 * failure, so callers never receive null.
 */
package cn.torvovio.application.aqi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /**
     * The distribution channel, read from the manifest's UMENG_CHANNEL meta-data; "" when absent.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both checks are needed: an app without meta-data has a null bundle, and a missing
            // key or a non-string value gives null.
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
