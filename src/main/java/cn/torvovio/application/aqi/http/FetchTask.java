/*
 * Downloads a url's body on AsyncTask's background thread and hands it over in onPostExecute.
 * Callers keep the task and stop it through cancelTask, which tolerates null and an already
 * cancelled task; AsyncTask then skips onPostExecute.
 */
package cn.torvovio.application.aqi.http;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An asynchronous HTTP GET of url. The body, or "" when the request fails, reaches the callback on
 * the main thread unless the task was cancelled.
 */
public class FetchTask extends AsyncTask<Void, Void, String> {

    public interface ResultCallback {
        void onResult(String s);
    }

    private final String url;
    private final ResultCallback callback;

    public FetchTask(Context context, String url, ResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public static void cancelTask(FetchTask task) {
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading are each capped at 15 seconds; a timeout throws and ends as
            // an empty result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an HTTP error status that makes getInputStream throw, yields
            // "", so a caller can't tell a failure from an empty body.
            return "";
        } finally {
            // Runs on both paths, so the connection is released whether or not reading succeeded.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String s) {
        // A null callback is allowed; the result is then dropped.
        if (callback != null) {
            callback.onResult(s);
        }
    }
}
