/*
 * Picks one of five fixed hex colour strings at random, each equally likely, from one shared
 * Random.
 */
package cn.rongcloud.combine_bitmap.util;

import java.util.Random;

public class RandomUtil {
    private static final String[] PORTRAIT_COLORS = {"#E97FFB", "#00B8D4", "#82B2FF", "#F3DB73", "#F0857C"};
    private static final Random RANDOM = new Random();

    public static String getDefaultPortraitColor() {
        return PORTRAIT_COLORS[RANDOM.nextInt(PORTRAIT_COLORS.length)];
    }
}
