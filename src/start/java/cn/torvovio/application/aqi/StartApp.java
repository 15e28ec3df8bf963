/*
 * A Robolectric run that starts a local DataServer through startAsProxy, launches SplashActivity
 * as the launcher would, takes the activity it starts and builds MainActivity from that intent. It
 * waits through Ui.until for the home page to fill, gives the pictures a fixed extra time, draws
 * the decor view into a bitmap and saves it. The server is stopped in finally, so a timeout still
 * frees it.
 */
package cn.torvovio.application.aqi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.torvovio.application.aqi.ui.activity.MainActivity;
import cn.torvovio.application.aqi.ui.activity.SplashActivity;

import dataservice.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): runs the app from its launcher activity in Robolectric against the data
 * stand-in, follows the splash to the home screen, lets the home page load and writes a PNG of it.
 * -Ddata=FILE takes another data file, -Dscreen=FILE another PNG path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The data property picks the file; the default path is relative to the working directory.
        DataServer server = DataServer.startAsProxy(new File(System.getProperty("data", "stubs/data/cities.json")));
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // Runs the main looper's pending tasks before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric doesn't launch started activities; it records the intent, which is used
            // here to build MainActivity.
            Intent home = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            // Ready means the loading view is hidden and the temperature text is non-empty;
            // Ui.until fails the run after 15 seconds.
            Ui.until("the home page", () -> main.findViewById(R.id.view_loading).getVisibility() != View.VISIBLE
                    && ((TextView) main.findViewById(R.id.tv_tempure)).length() > 0);
            // Nothing signals that the pictures have arrived, so the run waits 1.5 seconds of wall
            // time while Ui.until keeps the looper running.
            long settle = System.currentTimeMillis() + 1500;
            Ui.until("the pictures", () -> System.currentTimeMillis() > settle);

            View screen = main.getWindow().getDecorView();
            // Sized to the laid-out decor view; the configured 360 by 640 dp screen at xhdpi
            // (density 2) is 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // The NATIVE graphics mode set on the class is what lets Robolectric draw real pixels
            // here.
            screen.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home page of " + ((TextView) main.findViewById(R.id.tv_city)).getText()
                    + " written to " + png);
        } finally {
            server.stop();
        }
    }
}
