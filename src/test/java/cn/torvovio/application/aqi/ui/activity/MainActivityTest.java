/*
 * Exercises MainActivity against the test data server. It covers the air page's fields, pollutant
 * tiles, station list and three-day forecast for the default city, and the error path for a city
 * the server does not know. It also checks that RxJava answers arriving after the activity is
 * destroyed raise no errors, and that the bottom tab bar follows both swipes and taps, even after
 * being detached and reattached. The main looper is idled, or polled with until, wherever results
 * come back asynchronously.
 */
package cn.torvovio.application.aqi.ui.activity;

import static cn.torvovio.application.aqi.Ui.color;
import static cn.torvovio.application.aqi.Ui.page;
import static cn.torvovio.application.aqi.Ui.text;
import static cn.torvovio.application.aqi.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.ui.fragment.FragmentDefense;
import cn.torvovio.application.aqi.ui.fragment.FragmentIndex;
import cn.torvovio.application.aqi.utils.DateUtils;
import cn.torvovio.application.aqi.utils.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.TestScheduler;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    @Test
    public void homePageShowsTheCitysAirStationsAndWeather() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView stations = (ListView) main.findViewById(R.id.lv_detail);
        LinearLayout forecast = (LinearLayout) main.findViewById(R.id.ll_other_weather);
        // The two lists fill from separate replies, so the wait covers both before any field is
        // read.
        until("the home page", () -> stations.getChildCount() > 0 && forecast.getChildCount() > 0);
        // The loading view is checked separately, since rows appearing does not by itself prove
        // that loading has ended.
        until("the loading view to go", () -> main.findViewById(R.id.view_loading).getVisibility() == View.GONE);

        assertEquals("北京", text(main, R.id.tv_city));
        assertEquals("132", text(main, R.id.tv_aqi));
        assertEquals("轻度污染", text(main, R.id.tv_quality));
        // The page background takes the colour of AQI band 3, the band that an AQI of 132 falls
        // into here.
        assertEquals(ContextCompat.getColor(main, R.color.aqi_rank_3), color(main.findViewById(R.id.ll_root)));
        assertEquals("PM2.5: 98", text(main, R.id.tv_pm25));
        assertEquals("首要污染物: 颗粒物(PM2.5)", text(main, R.id.tv_primary_pollutant));
        assertEquals("2026-12-16 08:00:00", text(main, R.id.tv_publish_time));
        // Each tile holds a value and a label; the three arrays line up by index.
        int[] tiles = {R.id.view_pm25, R.id.view_pm10, R.id.view_so2, R.id.view_no2, R.id.view_co, R.id.view_o3};
        String[] values = {"98", "141", "9", "52", "1.4", "21"};
        String[] names = {"PM2.5", "PM10", "SO2", "NO2", "CO", "O3"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(values[i], text(main.findViewById(tiles[i]), R.id.tv_value));
            assertEquals(names[i], text(main.findViewById(tiles[i]), R.id.tv_name));
        }
        // every station is laid out inside the scrolling page
        assertEquals(3, stations.getChildCount());
        assertEquals("海淀万柳", text(stations.getChildAt(2), R.id.tv_name));
        assertEquals("-1℃", text(main, R.id.tv_tempure));
        assertEquals("晴", text(main, R.id.tv_weather));
        assertEquals(3, forecast.getChildCount());
        // Forecast rows are labelled with the weekdays of the next three days, computed from
        // today's date, so the check holds on whatever day the test runs.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            day.add(Calendar.DATE, 1);
            assertEquals(DateUtils.getChineseWeekday(day), text(forecast.getChildAt(i), R.id.tv_tempreture));
        }
        assertEquals("3℃", text(forecast.getChildAt(0), R.id.tv_hight_tempreture));
        assertEquals("-6℃", text(forecast.getChildAt(0), R.id.tv_low_tempreture));
    }

    @Test
    public void unknownCityHidesBothPanelsAndEndsLoading() {
        // The unknown city is saved and also set directly on the index page, so its query is the
        // one in flight. Loading is visible right after the call and ends once the error comes
        // back.
        PrefsHelper.getInstance().saveCurrentCity("火星");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentIndex index = (FragmentIndex) main.getSupportFragmentManager().getFragments().get(0);
        index.setCity("火星");
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_loading).getVisibility());
        until("the error", () -> main.findViewById(R.id.view_loading).getVisibility() == View.GONE);

        // On error, both panels are hidden, not only the loading view.
        assertEquals(View.GONE, main.findViewById(R.id.ll_aqi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void answersThatComeAfterLeavingReachNoUnboundView() {
        // RxJava reports each error that reaches a subscriber, thrown in it too, to this handler
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // The plugins are reset first because RxJava 1 accepts only one registered error handler
        // and throws if one is already set.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        // the queries wait until the user has left
        TestScheduler network = new TestScheduler();
        // Routing the IO scheduler to a TestScheduler holds every query until triggerActions,
        // which here runs only after the activity is destroyed. Idling the main looper then
        // delivers the replies to whatever is still subscribed.
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        network.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // Hooks and plugins are restored before the assertion, so a failure here still leaves
        // RxJava at its defaults for later tests.
        RxJavaHooks.reset();
        RxJavaPlugins.getInstance().reset();
        // Comparing the list's text rather than its size puts any caught error into the failure
        // message.
        assertEquals("[]", errors.toString());
    }

    @Test
    public void swipingMovesTheTabHighlightAndTappingATabShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        int orange = ContextCompat.getColor(main, R.color.txt_orange);
        int white = ContextCompat.getColor(main, R.color.white);

        // Drags from 90% to 10% of the pager's width in eight 10 ms steps, which is enough to turn
        // to page 1.
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.9f - i * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        until("the swipe", () -> pager.getCurrentItem() == 1);
        // The selected tab turns orange and the previous one turns white.
        assertEquals(orange, ((TextView) main.findViewById(R.id.tv_item2)).getCurrentTextColor());
        assertEquals(white, ((TextView) main.findViewById(R.id.tv_item1)).getCurrentTextColor());

        // a bar that was detached and attached again still repaints its tabs
        View bar = main.findViewById(R.id.bottombar);
        // Puts the bar back at its old index, so the layout is unchanged apart from the detach and
        // attach.
        ViewGroup parent = (ViewGroup) bar.getParent();
        int at = parent.indexOfChild(bar);
        parent.removeView(bar);
        parent.addView(bar, at);
        // Tapping the fourth tab selects pager item 3 and shows the protection page.
        main.findViewById(R.id.ll_item4).performClick();
        until("the protection page", () -> page(main, FragmentDefense.class) != null);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(orange, ((TextView) main.findViewById(R.id.tv_item4)).getCurrentTextColor());
        assertEquals(white, ((TextView) main.findViewById(R.id.tv_item2)).getCurrentTextColor());
        assertEquals("防护", text(page(main, FragmentDefense.class), R.id.tv_title));
    }
}
