package cn.rongcloud.combine_bitmap.util;

public class WordUtil {
    /** True when the text holds a CJK ideograph. */
    public static boolean isChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }
}
