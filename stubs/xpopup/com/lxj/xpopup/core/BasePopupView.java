// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served), called members only: a popup
// shown full screen in a transparent dialog (the in-tree popup.dialog.PopupDialog) with its options
// in popupInfo (the in-tree popup.dialog.PopupConfig) and an optional animator from
// app.popup.animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.popup.animation.PopupAnimator;
import com.lxj.xpopup.enums.PopupStatus;
import popup.dialog.PopupConfig;
import popup.dialog.PopupDialog;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupConfig popupInfo = new PopupConfig();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** Whether the popup was moved up for the soft keyboard; this stand-in never moves it. */
    public boolean hasMoveUp;
    private PopupDialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The view holding the popup's content: the first child. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** Builds the content on first show; the default adds nothing. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void applyTheme() {
        if (Boolean.TRUE.equals(popupInfo.darkTheme)) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) {
            return this;
        }
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            applyTheme();
        }
        setBackgroundColor(popupInfo.hasShadow ? SHADOW_COLOR : Color.TRANSPARENT);
        dialog = new PopupDialog(getContext()).setPopupView(this);
        dialog.show();
        PopupAnimator animator = popupInfo.popupAnimator;
        if (animator != null && getPopupContentView() != null) {
            animator.target = getPopupContentView();
            animator.initialize();
            animator.animateShow();
        }
        popupStatus = PopupStatus.Show;
        if (Boolean.TRUE.equals(popupInfo.focusable)) {
            focusAndProcessBackPress();
        }
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        PopupAnimator animator = popupInfo.popupAnimator;
        if (animator != null && animator.target != null) {
            animator.animateDismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        popupStatus = PopupStatus.Dismiss;
        if (Boolean.TRUE.equals(popupInfo.destroyed)) {
            removeAllViews();
            created = false;
        }
    }

    /** Takes focus so that the back key reaches the popup, which then dismisses it if allowed. */
    public void focusAndProcessBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (Boolean.TRUE.equals(popupInfo.dismissOnBackPress)) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
    }

    /** Left edge of the host activity's content in the window (non-zero in split screen). */
    public int getActivityContentLeft() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return 0;
        }
        View content = ((Activity) context).findViewById(android.R.id.content);
        int[] location = new int[2];
        content.getLocationInWindow(location);
        return location[0];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content == null || !content.getGlobalVisibleRect(rect) || !rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                dismiss();
            }
        }
        return true;
    }
}
