/*
 * Reports whether the device currently has an active network connection.
 */
package cn.torvovio.application.aqi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Returns false for a null context, a missing connectivity service or no active network;
     * otherwise the answer is the active network's isAvailable().
     */
    public static Boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();

        if (null == info) {
            return false;
        }

        return info.isAvailable();
    }

}
