/*
 * Checks that three item types map their six levels, by index, to the six rank colours, and that
 * unknown or null values fall back to the first colour. COLOURS is the shared expectation: level i
 * must give COLOURS[i].
 */
package cn.torvovio.application.aqi.model;

import static org.junit.Assert.assertEquals;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.AQIItem;
import cn.torvovio.application.aqi.model.bean.RankItem;

import org.junit.Test;

public class QualityColourTest {
    private static final int[] COLOURS = {R.color.aqi_rank_1, R.color.aqi_rank_2, R.color.aqi_rank_3,
            R.color.aqi_rank_4, R.color.aqi_rank_5, R.color.aqi_rank_6};

    @Test
    public void aqiItemsTakeTheColourOfTheirQuality() {
        String[] qualities = {AQIItem.LEVEL_1, AQIItem.LEVEL_2, AQIItem.LEVEL_3, AQIItem.LEVEL_4, AQIItem.LEVEL_5, AQIItem.LEVEL_6};
        AQIItem item = new AQIItem();
        for (int i = 0; i < qualities.length; i++) {
            item.setQuality(qualities[i]);
            // The quality string is the assertion message, so a failure names the level that
            // mapped wrongly.
            assertEquals(qualities[i], COLOURS[i], item.getBgColor());
        }
        // An unrecognised string gives the first colour, as does null below.
        item.setQuality("未知");
        assertEquals(R.color.aqi_rank_1, item.getBgColor());
        item.setQuality(null);
        assertEquals(R.color.aqi_rank_1, item.getBgColor());
    }

    @Test
    public void rankItemsTakeTheColourOfTheirLevel() {
        String[] levels = {RankItem.LEVEL_1, RankItem.LEVEL_2, RankItem.LEVEL_3, RankItem.LEVEL_4, RankItem.LEVEL_5, RankItem.LEVEL_6};
        RankItem item = new RankItem();
        for (int i = 0; i < levels.length; i++) {
            item.setLevel(levels[i]);
            // The quality is set to the worst level on purpose: the colour must follow the level,
            // not the quality.
            item.setQuality(AQIItem.LEVEL_6);
            assertEquals(levels[i], COLOURS[i], item.getBgColor());
        }
        // With the quality still at LEVEL_6, a null level must still give the first colour.
        item.setLevel(null);
        assertEquals(R.color.aqi_rank_1, item.getBgColor());
    }

    @Test
    public void serviceRankItemsTakeTheColourOfTheServicesQuality() {
        // The service's own quality strings, in the same order as COLOURS.
        String[] qualities = {"优质", "良好", "轻度污染", "中度污染", "重度污染", "严重污染"};
        // The retrofit RankItem, a different class from the bean RankItem imported above, so it is
        // named in full.
        cn.torvovio.application.aqi.model.retrofit.item.RankItem item = new cn.torvovio.application.aqi.model.retrofit.item.RankItem();
        for (int i = 0; i < qualities.length; i++) {
            item.setQuality(qualities[i]);
            assertEquals(qualities[i], COLOURS[i], item.getBgColor());
        }
        item.setQuality(null);
        assertEquals(R.color.aqi_rank_1, item.getBgColor());
    }
}
