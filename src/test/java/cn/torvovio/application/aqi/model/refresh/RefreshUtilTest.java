/*
 * Tests RefreshUtil's staleness rules and RE_aqi's parse results against time points built
 * relative to the current clock, so each case holds whenever the test runs.
 */
package cn.torvovio.application.aqi.model.refresh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.torvovio.application.aqi.model.result.RE_aqi;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RefreshUtilTest {
    private static String minutesAgo(int minutes) {
        // The 'Z' is a quoted literal, not a zone: the time is written in GMT+8 followed by a Z.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // minutes is widened to long before the product, e.g. 90 gives 5,400,000 ms.
        return df.format(new Date(System.currentTimeMillis() - minutes * 60_000L));
    }

    @Test
    public void aTimePointIsStaleAfterTheRate() {
        // 30 minutes is within one hour and 90 is not; 90 minutes is still within 24 hours.
        assertFalse(RefreshUtil.needRefresh(minutesAgo(30), RefreshUtil.REFRESH_RATE_1_HOUR));
        assertTrue(RefreshUtil.needRefresh(minutesAgo(90), RefreshUtil.REFRESH_RATE_1_HOUR));
        assertFalse(RefreshUtil.needRefresh(minutesAgo(90), RefreshUtil.REFRESH_RATE_24_HOUR));
    }

    @Test
    public void unreadableTimePointsNeedARefresh() {
        assertTrue(RefreshUtil.needRefresh("", RefreshUtil.REFRESH_RATE_1_HOUR));
        // A time point in another format needs a refresh, like an empty one.
        assertTrue(RefreshUtil.needRefresh("2026-12-16 08:00", RefreshUtil.REFRESH_RATE_1_HOUR));
    }

    @Test
    public void theFirstUsableTimePointOfAnAnswerDecides() {
        String fresh = "{\"time_point\":\"" + minutesAgo(30) + "\"}";
        String stale = "{\"time_point\":\"" + minutesAgo(120) + "\"}";
        // The empty time_point is skipped, so the fresh one decides although a stale one follows.
        assertFalse(RefreshUtil.needRefresh("[{\"time_point\":\"\"}," + fresh + "," + stale + "]"));
        // An item without time_point is skipped too; here the stale one comes first and decides.
        assertTrue(RefreshUtil.needRefresh("[{}," + stale + "," + fresh + "]"));
        // No usable time point at all counts as stale.
        assertTrue(RefreshUtil.needRefresh("[{}]"));
    }

    @Test
    public void errorAndEmptyAnswersNeedARefresh() {
        assertTrue(RefreshUtil.needRefresh(""));
        // An error object counts as an answer that needs a refresh.
        assertTrue(RefreshUtil.needRefresh("{\"error\":\"Sorry\"}"));
        assertTrue(RefreshUtil.isDataError(null));
        // isDataError is false for an array holding a time point, even one that isn't a readable
        // time.
        assertFalse(RefreshUtil.isDataError("[{\"time_point\":\"x\"}]"));
    }

    @Test
    public void aqiResultsFollowTheFirstItemWithATimePoint() {
        String fresh = "{\"time_point\":\"" + minutesAgo(10) + "\"}";
        // 61 + 60 = 121 minutes old, well past the one-hour rate.
        String stale = "{\"time_point\":\"" + minutesAgo(61 + 60) + "\"}";
        // The first item has no time_point, so the fresh second item decides.
        assertFalse(new RE_aqi().parse("[{\"aqi\":\"5\"}," + fresh + "," + stale + "]").needRefresh());
        assertTrue(new RE_aqi().parse("[" + stale + "," + fresh + "]").needRefresh());
        assertTrue(new RE_aqi().parse("").needRefresh());
        // Empty and non-JSON input both parse to a result that needs a refresh.
        assertTrue(new RE_aqi().parse("not json").needRefresh());
    }
}
