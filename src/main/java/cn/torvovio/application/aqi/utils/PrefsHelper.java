/*
 * Process-wide holder for the app's private SharedPreferences, named after the package and used to
 * remember the current city. init must run before putString or getString, because prefs stays null
 * until then; only the two city methods check for that.
 */
package cn.torvovio.application.aqi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsHelper {
    private SharedPreferences prefs;
    private static PrefsHelper instance;
    private Context context;

    private PrefsHelper() {
    }

    /**
     * Creates the instance lazily on the first call, with no locking.
     */
    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value has been stored when this returns.
        editor.commit();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }


    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void saveCurrentCity(String cityName) {
        // Null or empty names are ignored, so a saved city is never overwritten with nothing.
        if (prefs != null && !TextUtils.isEmpty(cityName)) {
            putString("current_city", cityName);
        }
    }

    public String getCurrentCity(String defaultCity) {
        // Before init this returns an empty string, not defaultCity.
        return prefs != null ? getString("current_city", defaultCity) : "";
    }
}
