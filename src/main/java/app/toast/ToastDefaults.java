/*
 * Fallback placement values: centred gravity with zero offsets and zero margins. Each method
 * ignores its config argument, so every config gets the same values.
 */
package app.toast;

import android.view.Gravity;
import android.view.View;

/**
 * 默认配置
 * @param <V> 布局
 */
public final class ToastDefaults<V extends View> {
    public static int getGravity(ToastConfig config) {
        return Gravity.CENTER;
    }

    public static float getVerticalMargin(ToastConfig config) {
        return 0;
    }

    public static float getHorizontalMargin(ToastConfig config) {
        return 0;
    }

    public static int getXOffset(ToastConfig config) {
        return 0;
    }

    public static int getYOffset(ToastConfig config) {
        return 0;
    }


}
