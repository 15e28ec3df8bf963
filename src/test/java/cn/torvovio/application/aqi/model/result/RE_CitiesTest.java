/*
 * Checks how RE_Cities.getCityList turns a cities reply into CityInfo entries: which separators
 * and wrappers it strips, that empty or broken input gives an empty list rather than an error, and
 * which group letter each name gets.
 */
package cn.torvovio.application.aqi.model.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.torvovio.application.aqi.model.bean.CityInfo;

import org.junit.Test;

import java.util.List;

public class RE_CitiesTest {
    @Test
    public void citiesAreSplitOnAnyCommaWithoutBracketsQuotesOrEmptyPieces() {
        // The list here is one escaped string that mixes a full-width comma, brackets, quotes, an
        // empty piece and a trailing comma; only the three names survive, in order.
        List<CityInfo> cities = RE_Cities.getCityList("{\"cities\":\"{\\\"阳泉\\\"，[保定],,\\\"巴中市\\\",}\"}");
        assertEquals(3, cities.size());
        assertEquals("阳泉", cities.get(0).getCityName());
        assertEquals("保定", cities.get(1).getCityName());
        assertEquals("巴中市", cities.get(2).getCityName());
        assertEquals(3, RE_Cities.getCityList("{\"cities\":[\"北京\",\"上海\",\"广州\"]}").size());
    }

    @Test
    public void emptyOrBrokenListsGiveNoCities() {
        assertTrue(RE_Cities.getCityList("").isEmpty());
        assertTrue(RE_Cities.getCityList("{\"cities\":").isEmpty());
        assertTrue(RE_Cities.getCityList("{}").isEmpty());
    }

    @Test
    public void citiesAreGroupedByTheirInitialOrHash() {
        List<CityInfo> cities = RE_Cities.getCityList("{\"cities\":[\"北京\",\"Zurich\",\"2号城\"]}");
        // A Latin name keeps its own first letter, and a name starting with a digit goes into the
        // # group.
        assertEquals("B", cities.get(0).getAlpha());
        assertEquals("Z", cities.get(1).getAlpha());
        assertEquals("#", cities.get(2).getAlpha());
    }
}
