package cn.torvovio.framework.pinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinUtilsTest {
    @Test
    public void chineseBecomesTonelessLowercasePinyinAndTheRestStays() {
        assertEquals("beijingA", PinyinUtils.toPinyin("北京A"));
        assertEquals("lvliang", PinyinUtils.toPinyin("吕梁"));
        assertEquals("", PinyinUtils.toPinyin(""));
    }

    @Test
    public void theInitialIsTheUpperCaseFirstLetter() {
        assertEquals("S", PinyinUtils.getInitial("上海"));
        assertEquals("A", PinyinUtils.getInitial("abc"));
        assertEquals("1", PinyinUtils.getInitial("1号"));
        assertEquals("", PinyinUtils.getInitial(null));
        assertEquals("", PinyinUtils.getInitial(""));
    }
}
