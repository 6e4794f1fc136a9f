// Stand-in for XPopup's XPopup (com.lxj.xpopup, not served), called members only: the popups'
// shared settings and the Builder that makes the popups with their options (popup.dialog.PopupConfig).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import app.popup.animation.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import popup.dialog.PopupConfig;

public class XPopup {
    /** Default status/navigation bar themes of a popup's window: > 0 light, < 0 dark, 0 unchanged. */
    public static int statusBarTheme;
    public static int navigationBarTheme;
    private static int primaryColor = Color.parseColor("#121212");
    private static int navigationBarColor;

    private XPopup() {
    }

    /** Colour of the popups' accent (confirm button, checked list item). */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    /** Navigation bar colour of a popup's window; transparent leaves the system's. */
    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    public static class Builder {
        private final Context context;
        private final PopupConfig popupInfo = new PopupConfig();
        private int popupBackgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadow = hasShadowBg;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            popupInfo.destroyed = destroyOnDismiss;
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            popupInfo.popupAnimator = animator;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPress = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isDarkTheme(boolean darkTheme) {
            popupInfo.darkTheme = darkTheme;
            return this;
        }

        /** Whether the popup takes focus (and its text field the keyboard) when shown. */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            // In the library, taking focus is a setting of its own and this flag only concerns the
            // text field, but here false also skips focusAndProcessBackPress in show, so the popup
            // does not get the back key.
            popupInfo.focusable = autoFocusEditText;
            return this;
        }

        public Builder popupBackgroundColor(int color) {
            popupBackgroundColor = color;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title, int bindLayoutId, LoadingPopupView.Style style) {
            // The style argument is dropped here, so every loading popup looks the same, while the
            // library applies the chosen style to the view it builds.
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, bindLayoutId).setTitle(title));
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content, null);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.hideCancelBtn(isHideCancel);
            return (ConfirmPopupView) asCustom(popupView);
        }

        /** The built-in layout only: bindLayoutId is 0 at every caller. */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView popupView = new InputConfirmPopupView(context);
            popupView.setTitleContent(title, content, hint);
            popupView.setInput(inputContent, hint);
            popupView.setInputConfirmListener(confirmListener);
            popupView.setListener(null, cancelListener);
            return (InputConfirmPopupView) asCustom(popupView);
        }

        /** Items from bindItemLayoutId (its first TextView shows the text); bindLayoutId and iconIds are not used. */
        public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId) {
            CenterListPopupView popupView = new CenterListPopupView(context, bindItemLayoutId)
                    .setStringData(title, data)
                    .setCheckedPosition(checkedPosition)
                    .setOnSelectListener(selectListener);
            return (CenterListPopupView) asCustom(popupView);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            if (popupView instanceof CenterPopupView) {
                ((CenterPopupView) popupView).popupBackgroundColor = popupBackgroundColor;
            }
            return popupView;
        }
    }
}
