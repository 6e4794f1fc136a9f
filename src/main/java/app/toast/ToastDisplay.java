/*
 * Abstraction over a toast, with the same method signatures as the platform Toast: placement, text
 * or custom view, duration, show and cancel.
 */
package app.toast;

import android.view.View;

public interface ToastDisplay {
    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setText(CharSequence text);

    void setView(View view);

    void setDuration(int duration);

    void show();

    void cancel();

}
