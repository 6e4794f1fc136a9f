/*
 * Wraps a focusable PopupWindow around a content view that closes the popup on the back key or any
 * touch. The two-argument constructor defaults both sizes to WRAP_CONTENT and delegates to the
 * four-argument one, which calls init for all setup; showAtLocation and dismiss check isShowing
 * first, so repeated calls do nothing.
 */
package ui.popup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {

    public PopupWindow popupWindow;
    public Context context;

    public PopupHelper(Context context, View view) {
        this(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupHelper(Context context, View view, int width, int height) {
        init(context, view, width, height);
    }

    public void showAtLocation(View view, int gravity, int x, int y) {
        if (popupWindow.isShowing()) return;
        popupWindow.showAtLocation(view, gravity, x, y);
    }


    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void init(Context context, View view, int width, int height) {
        this.context = context;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The focus flag lets the popup take window focus, so key events such as back reach the
        // content view's listener.
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setFocusable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getPopupWindow(PopupHelper.this).dismiss();
                    // Returning true consumes the back key so the window underneath does not also
                    // handle it.
                    return true;
                }
                return false;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the content view, including touches inside it, dismisses a
                // showing popup and is consumed.
                if (getPopupWindow(PopupHelper.this) != null && getPopupWindow(PopupHelper.this).isShowing()) {
                    getPopupWindow(PopupHelper.this).dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Static accessor the anonymous listeners use to reach the popupWindow field.
     */
    public static PopupWindow getPopupWindow(PopupHelper popupHelper){
        return popupHelper.popupWindow;
    }

}
