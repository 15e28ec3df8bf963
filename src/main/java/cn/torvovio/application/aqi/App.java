/*
 * Keeps the running Application in a static field that onCreate sets, so getContext,
 * getVersionName and showToast work from anywhere once the app has started; before onCreate they
 * see null. onCreate then starts PrefsHelper with this context and applies the analytics switch.
 */
package cn.torvovio.application.aqi;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.application.aqi.utils.analytics.AnalyticsHelper;

/**
 * The application: keeps its context for the static helpers and starts the app's singletons.
 */
public class App extends Application {
    private static App instance;

    public static Context getContext() {
        return instance;
    }

    /**
     * The versionName of the manifest, or "" when the package can't be read.
     */
    public static String getVersionName() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the helpers start, so anything they call that uses getContext() or
        // showToast() already finds the application.
        instance = this;
        PrefsHelper.getInstance().init(this);
        AnalyticsHelper.enableAnalytics(this, AnalyticsHelper.enabled);
    }
}
