/*
 * Checks that pages with a back button close when dragged far enough from the left edge, and that
 * the home screen ignores the same drag. Each drag is a full down, move and up sequence sent
 * through the activity itself.
 */
package cn.torvovio.framework.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.ui.activity.CityListActivity;
import cn.torvovio.application.aqi.ui.activity.DetailActivity;
import cn.torvovio.application.aqi.ui.activity.MainActivity;
import cn.torvovio.application.aqi.ui.activity.WebActivity;
import cn.torvovio.application.aqi.ui.fragment.FragmentRank;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    /** Drags from the left edge to the given share of the page's width. */
    private static void drag(Activity activity, float share) {
        View page = activity.getWindow().getDecorView();
        float y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch starts 2 px from the left edge.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten even steps; with a 480 px page and a share of 0.6, the last move lands at 2 +
            // 288 = 290 px.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 2 + page.getWidth() * share * i / 10, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 2 + page.getWidth() * share, y, 0));
    }

    @Test
    public void pagesWithABackButtonCloseOnADragAcrossFromTheEdge() {
        Intent article = new Intent().putExtra("title", "t").putExtra("url", "file:///android_asset/article/aqi.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, article).setup().get();
        // A 15% drag is too short and leaves the page open, while 60% closes it, so the threshold
        // lies between the two.
        drag(web, 0.15f);
        assertFalse(web.isFinishing());
        drag(web, 0.6f);
        assertTrue(web.isFinishing());

        // DetailActivity is told which fragment to host by class name and an arguments bundle.
        Intent rank = new Intent().putExtra("fragment_full_name", FragmentRank.class.getName())
                .putExtra("fragment_bundle", new Bundle());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, rank).setup().get();
        drag(detail, 0.6f);
        assertTrue(detail.isFinishing());

        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class).setup().get();
        drag(picker, 0.6f);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theHomeScreenWithoutABackButtonStaysOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Even an 80% drag leaves the home screen open.
        drag(main, 0.8f);
        assertFalse(main.isFinishing());
    }
}
