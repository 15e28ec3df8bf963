/*
 * Converts Chinese text to pinyin with pinyin4j: toPinyin turns each CJK ideograph into lowercase
 * toneless pinyin, and getInitial returns the upper-case first letter of a string's first
 * character.
 */
package cn.torvovio.framework.pinyin;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * A null argument throws on toCharArray; an empty string returns an empty string.
     */
    public static String toPinyin(String targetString)
    {
        char[] charArray = targetString.toCharArray();
        String[] pinyinStringArray = new String[charArray.length];
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String str = "";
        try {
            for(char c : charArray)
            {
                //Determine whether the character is a Chinese character
                if(Character.toString(c).matches("[\\u4E00-\\u9FA5]+"))
                {
                    // Characters in U+4E00 to U+9FA5 are replaced by their first listed reading,
                    // joined with no separator, so "北京a1" gives "beijinga1"; other characters are
                    // copied unchanged.
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    str += pinyinArray[0];

                }else
                {
                    str += Character.toString(c);
                }
            }
        }catch(BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination)
        {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
            // An invalid format combination discards any partial result and returns an empty
            // string.
            str = "";
        }
        return str;
    }

    public static String getInitial(String targetString)
    {
        String str = "";
        if(!TextUtils.isEmpty(targetString))
        {
            char c = targetString.charAt(0);
            // Uses the library's default output format; the array is null for characters that are
            // not Chinese, such as Latin letters and digits.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
            if(pinyinArray != null)
            {
                str += pinyinArray[0].charAt(0);
            }else
            {
                str += c;
            }
        }
        // Upper-casing makes "北京" give "B" and "abc" give "A"; null or empty input gives an empty
        // string.
        return str.toUpperCase();
    }
}
