/*
 * Loads a whole file from the app's assets folder as one UTF-8 string.
 */
package cn.torvovio.application.aqi.utils;

import android.content.Context;

import java.io.InputStream;

public class AssetUtils {
     /**
     * 读取assets下的文件，返回utf-8 String，失败时返回空字符串
     *
     * @param context
     * @param fileName assets下的文件名
     * @return
     */
    public static String readAsset(Context context, String fileName) {
        // Stays empty when opening or reading fails, because the exception is caught and only
        // logged, so callers get an empty string rather than an error.
        String result = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
