/*
 * Feeds every touch event on a view to a GestureDetector. The detector's confirmed single tap,
 * double tap and long press become calls on an OnEventListener. Only onSingleClick must be
 * implemented; the other two default to doing nothing.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells single taps, double taps and long presses on a view apart.
 */
public class GestureOnTouchListener implements View.OnTouchListener {

    public interface OnEventListener {
        void onSingleClick();

        default void onDoubleClick() {
        }

        default void onLongPress() {
        }
    }

    private final GestureDetector detector;

    public GestureOnTouchListener(Context context, final OnEventListener listener) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming. Without it, no
                // tap, double tap or long press would be detected.
                return true;
            }

            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // never also fires onSingleClick.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onSingleClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onLongPress();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onDoubleClick();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's answer is returned as this listener's, so consumed events do not reach
        // the view's own click handling.
        return detector.onTouchEvent(event);
    }
}
