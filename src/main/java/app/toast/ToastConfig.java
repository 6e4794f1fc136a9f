/*
 * Supplies a toast's view and placement; the gravity, offsets and margins match the arguments of
 * ToastDisplay.setGravity and setMargin.
 */
package app.toast;

import android.content.Context;
import android.view.View;

/**
 * 布局配置
 * @param <V> 布局
 */
public interface ToastConfig<V extends View> {
    V createView(Context context);

    int getGravity();

    int getYOffset();

    int getXOffset();

    float getHorizontalMargin();

    float getVerticalMargin();
}
