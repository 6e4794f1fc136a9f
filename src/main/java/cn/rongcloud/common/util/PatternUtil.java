/*
 * Matches whole strings against fixed regexes; null returns false without matching.
 */
package cn.rongcloud.common.util;

import java.util.regex.Pattern;

public class PatternUtil {
    /**
     * Exactly eleven digits, the first a 1: "12345678901" matches, ten digits or a leading '+'
     * does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** Letters (any script), digits, spaces, '_' and '-'. */
    private static final Pattern NAME = Pattern.compile("^[\\p{L}\\p{N} _-]+$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean stringFilterName(String name) {
        return name != null && NAME.matcher(name).matches();
    }
}
