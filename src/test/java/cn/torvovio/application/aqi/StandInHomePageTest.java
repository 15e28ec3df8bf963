/*
 * Builds MainActivity while DataServerRule serves one city's data, then checks that the home page
 * shows that city's values, its first station and its current weather. The rule starts the server
 * before the activity is built and stops it afterwards, so every network answer in the test comes
 * from the JSON given here.
 */
package cn.torvovio.application.aqi;

import static cn.torvovio.application.aqi.Ui.text;
import static cn.torvovio.application.aqi.Ui.until;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cn.torvovio.application.aqi.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandInHomePageTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule("{\"cities\":[{\"name\":\"北京\",\"aqi\":\"57\","
            + "\"quality\":\"良好\",\"pm2_5\":\"30\",\"pm10\":\"60\",\"so2\":\"3\",\"no2\":\"20\",\"co\":\"0.5\","
            + "\"o3\":\"40\",\"primary_pollutant\":\"\",\"ct\":\"2026-12-16 09:00:00\","
            + "\"stations\":[{\"site_name\":\"测试站\",\"aqi\":\"60\",\"quality\":\"良好\",\"pm2_5\":\"31\"}],"
            + "\"weather\":{\"temperature\":\"5\",\"weather\":\"晴\",\"weather_pic\":\"sunny.png\",\"forecast\":[]}}]}");

    @Test
    public void homePageShowsTheStandInsDataForTheDefaultCity() {
        // No intent is given, so the activity opens its default city, which the served data must
        // match.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView stations = (ListView) main.findViewById(R.id.lv_detail);
        // Both conditions are awaited because the assertions below read the weather text and the
        // first station row.
        until("the city's data", () -> text(main, R.id.tv_tempure).length() > 0 && stations.getChildCount() > 0);

        assertEquals("北京", text(main, R.id.tv_city));
        assertEquals("57", text(main, R.id.tv_aqi));
        assertEquals("良好", text(main, R.id.tv_quality));
        // tv_name is looked up inside the list's first child, not the activity, since each row has
        // its own.
        assertEquals("测试站", text(stations.getChildAt(0), R.id.tv_name));
        // The served temperature "5" is shown with a degree sign appended.
        assertEquals("5℃", text(main, R.id.tv_tempure));
        assertEquals("晴", text(main, R.id.tv_weather));
    }
}
