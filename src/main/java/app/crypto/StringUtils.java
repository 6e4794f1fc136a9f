/*
 * Null-safe emptiness checks: null and "" count as empty, whitespace does not.
 */
package app.crypto;

public class StringUtils {

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.equals("");
    }
}
