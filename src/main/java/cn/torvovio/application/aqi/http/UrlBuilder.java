/*
 * Turns a service url into a relative asset path by dropping one leading slash from its path; a
 * null path stays null.
 */
package cn.torvovio.application.aqi.http;

import android.net.Uri;

public class UrlBuilder {
    /**
     * The bundled copy of a service url: its path in the assets, e.g.
     * "http://www.pm25.in/api/querys.json" gives "api/querys.json".
     */
    public static String build(String url) {
        String path = Uri.parse(url).getPath();
        return path != null && path.startsWith("/") ? path.substring(1) : path;
    }
}
