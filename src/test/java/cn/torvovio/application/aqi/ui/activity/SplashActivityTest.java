/*
 * Checks the splash screen: it shows the version, hands over to MainActivity once the main looper
 * runs what it posted, and finishes itself. The home page it opens carries four tabs with their
 * titles.
 */
package cn.torvovio.application.aqi.ui.activity;

import static cn.torvovio.application.aqi.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    @Test
    public void splashWithoutAdOpensHomeWithFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V1.0", text(splash, R.id.tv_version));
        // Runs the tasks the splash posted to the main thread; before this, no activity has been
        // started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home page is built from the splash's own intent, so it starts exactly as the splash
        // asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        int[] tabs = {R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4};
        String[] titles = {"空气", "排行", "关于", "防护"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(titles[i], text(main, tabs[i]));
        }
    }
}
