/*
 * Checks the ranking tab. Rows are numbered from 1 and coloured by AQI band, the right button
 * reverses the order while numbering still starts at 1, and tapping a row opens that city's air
 * page in DetailActivity.
 */
package cn.torvovio.application.aqi.ui.fragment;

import static cn.torvovio.application.aqi.Ui.color;
import static cn.torvovio.application.aqi.Ui.page;
import static cn.torvovio.application.aqi.Ui.text;
import static cn.torvovio.application.aqi.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.ui.activity.DetailActivity;
import cn.torvovio.application.aqi.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall h720dp screen lets the ListView lay out all six rows, since getChildCount counts only
 * the rows on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class FragmentRankTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    @Test
    public void rankingIsNumberedColouredReversibleAndOpensACity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = page(main, FragmentRank.class);
        ListView list = (ListView) page.findViewById(R.id.lv);
        // Rows come from the server, so the wait is for all six.
        until("the ranking", () -> list.getChildCount() == 6);

        assertEquals("排行", text(page, R.id.tv_title));
        assertEquals("1", text(list.getChildAt(0), R.id.tv_rank));
        assertEquals("广州", text(list.getChildAt(0), R.id.tv_city));
        assertEquals("41", text(list.getChildAt(0), R.id.tv_aqi));
        // The cleanest city, AQI 41, gets band 1's colour, and the worst row gets band 5's.
        assertEquals(ContextCompat.getColor(main, R.color.aqi_rank_1), color(list.getChildAt(0).findViewById(R.id.ll_bg)));
        assertEquals("6", text(list.getChildAt(5), R.id.tv_rank));
        assertEquals("西安", text(list.getChildAt(5), R.id.tv_city));
        assertEquals(ContextCompat.getColor(main, R.color.aqi_rank_5), color(list.getChildAt(5).findViewById(R.id.ll_bg)));

        page.findViewById(R.id.btn_right).performClick();
        until("the reversed ranking", () -> "西安".equals(text(list.getChildAt(0), R.id.tv_city)));
        // Rank numbers follow list position, not the city, so the top row still reads 1.
        assertEquals("1", text(list.getChildAt(0), R.id.tv_rank));
        assertEquals("广州", text(list.getChildAt(5), R.id.tv_city));

        // After reversing, row 1 is 成都, which the opened page confirms.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        // The detail page loads its own data, so the wait is on the AQI text.
        until("the city's page", () -> "163".equals(text(activity, R.id.tv_aqi)));
        assertEquals("成都", text(activity, R.id.tv_city));
        assertEquals("中度污染", text(activity, R.id.tv_quality));
    }
}
