/*
 * Converts Chinese characters to Hanyu Pinyin with pinyin4j, in the library's default output
 * format, taking the first reading of each character. Characters that have no reading are kept
 * unchanged, so mixed text such as "a张" becomes "a" followed by that character's pinyin.
 */
package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    public static String toPinyinChar(char ch) {
        String[] pinyins;
        try {
            pinyins = PinyinHelper.toHanyuPinyinStringArray(ch, new HanyuPinyinOutputFormat());
        } catch (BadHanyuPinyinOutputFormatCombination unused) {
            return String.valueOf(ch);
        }

        // pinyin4j returns null for characters that are not Chinese, such as 'A' or '1', and
        // toPinyin then appends the character itself.
        if (pinyins == null) {
            return null;
        }
        if (pinyins.length == 0) {
            return String.valueOf(ch);
        }
        return pinyins[0];
    }

    public static String toPinyin(String str){
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            String pinyin = toPinyinChar(str.charAt(i));
            if (pinyin == null) {
                sb.append(str.charAt(i));
            } else {
                sb.append(pinyin);
            }
        }
        return sb.toString();
    }
}
