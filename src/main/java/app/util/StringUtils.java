/*
 * Null-or-empty string checks; a string of only spaces counts as not empty.
 */
package app.util;

public class StringUtils {
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.equals("") ? true : false;
    }
}
