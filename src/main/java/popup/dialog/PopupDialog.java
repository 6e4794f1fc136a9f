/*
 * Shows a BasePopupView inside a transparent dialog window that covers the whole screen.
 * setPopupView has to be called before the dialog is created. onCreate configures the window from
 * popupView.popupInfo: window type, focus and keyboard flags, bar colors and visibility. It then
 * sets the view as content and shifts it horizontally once it is laid out. On devices matched by
 * needsVivoOffset the decor is raised by the status bar height and dispatchTouchEvent moves touch
 * coordinates back by the same amount.
 */
package popup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.XPopup;

/**
 * 承载 BasePopupView 的全屏透明 Dialog。
 */
public class PopupDialog extends Dialog {
    /**
     * Null until setPopupView runs; onCreate, the bar-flag methods and getNavigationBarColor all
     * read popupView.popupInfo, and only onCreate and onWindowFocusChanged check for null first.
     */
    public BasePopupView popupView;

    public PopupDialog(@NonNull Context context) {
        // The library's transparent dialog style supplies the window theme; all other window setup
        // happens in onCreate.
        super(context, R.style._XPopup_TransparentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the window, the view or its popupInfo is missing, the dialog shows nothing.
        if (getWindow() == null || popupView == null) return;

        if (popupView.popupInfo == null) return;

        // From API 26 app overlay windows must use TYPE_APPLICATION_OVERLAY, while older releases
        // use TYPE_SYSTEM_ALERT; both need the overlay permission granted to the app.
        if (popupView.popupInfo.overlayWindow) {
            if (Build.VERSION.SDK_INT >= 26) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        if (popupView.popupInfo.keepScreenOnFlag) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // With no background and no decor padding the popup fills the window edge to edge;
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and the layout flags let
        // content extend under the status bar.
        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // API 19 drops the translucent status flag and API 20 turns translucent status and
        // navigation on. API 21 and later turn both off and color the bars directly, with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window paints them.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) { // android 4.4 设置透明状态栏
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int navColor = getNavigationBarColor();
            // A transparent result means neither popupInfo nor the global XPopup setting picked a
            // color, so the system navigation color is left unchanged.
            if (navColor != Color.TRANSPARENT) {
                getWindow().setNavigationBarColor(navColor);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // Without adjustForNotch the window is made not focusable, plus ALT_FOCUSABLE_IM when
        // softInputAdjust is set; with adjustForNotch, only ALT_FOCUSABLE_IM is added, and only
        // when softInputAdjust is set.
        if (!popupView.popupInfo.adjustForNotch) {
            setWindowFlag(popupView.popupInfo.softInputAdjust.booleanValue()
                    ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, true);
        } else if(popupView.popupInfo.softInputAdjust){
            setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, true);
        }

        // These must run after the setSystemUiVisibility call above, because that call replaces
        // the decor flags while these two only add or remove bits.
        applyStatusBarFlags();
        applyNavigationBarFlags();

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Only in portrait on matching devices, the decor is moved up by XPopupUtils.getStatusBarHeight() and resized.
        // dispatchTouchEvent adds the same offset back to touches.
        if (needsVivoOffset() && isPortrait) {
            getWindow().getDecorView().setTranslationY(-XPopupUtils.getStatusBarHeight());
            // The height is the larger of app and screen height, so the raised window still
            // reaches the bottom edge.
            getWindow().setLayout(XPopupUtils.getAppWidth(getContext()),
                    Math.max(XPopupUtils.getAppHeight(getContext()), XPopupUtils.getScreenHeight(getContext())));
        }

        // Content is set only after every window flag and size is in place.
        setContentView(popupView);

        // Posted so getActivityContentLeft is read after the view is attached and laid out; the
        // null check covers popupView being cleared before the runnable runs.
        popupView.post(new Runnable() {
            @Override
            public void run() {
                if (popupView != null) {
                    popupView.setTranslationX(popupView.getActivityContentLeft());
                }
            }
        });

    }

    /**
     * A transparent popupInfo color falls back to XPopup's global navigation color; any other
     * value is used as it is.
     */
    public final int getNavigationBarColor() {
        int color = popupView.popupInfo.navigationBarColor;
        if (color == Color.TRANSPARENT) {
            color = XPopup.getNavigationBarColor();
        }
        return color;
    }

    //是否需要修复vivo
    public boolean needsVivoOffset() {
        String brand = Build.MODEL;
        boolean isVivo = brand.startsWith("Y") || brand.startsWith("y") || brand.startsWith("V") || brand.startsWith("v");
        return com.lxj.xpopup.util.RomUtils.isVivo() && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && isVivo;
    }

    /**
     * Decor children whose resource entry name is navigationBarBackground are made INVISIBLE,
     * which keeps their layout space; unresolvable ids give an empty name and are skipped. The
     * immersive-sticky flags then hide the bar itself, which shows again briefly on a swipe.
     */
    public void hideNavigationBarViews() {
        ViewGroup rootView = ((ViewGroup) getWindow().getDecorView());
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rootView.getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID) {
                String nameFix = getResourceName(id);
                if ("navigationBarBackground".equals(nameFix)) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }
        //隐藏导航栏
        rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * getResourceEntryName throws for ids it cannot find; that and any other exception become an
     * empty string, which matches no name.
     */
    public final String getResourceName(int id) {
        try {
            return getContext().getResources().getResourceEntryName(id);
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (needsVivoOffset()) {
            // Adds the status bar height to y so touch coordinates line up with the decor that
            // onCreate raised by that same height.
            ev.setLocation(ev.getX(), ev.getY() + XPopupUtils.getStatusBarHeight());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A view can have only one parent, so any existing parent is removed first; otherwise
     * setContentView in onCreate would fail. Returns this so calls can be chained.
     */
    public PopupDialog setPopupView(BasePopupView popupView) {
        if (popupView.getParent() != null) {
            ViewGroup parentContainer = (ViewGroup) popupView.getParent();
            parentContainer.removeView(popupView);
        }
        this.popupView = popupView;
        return this;
    }

    /**
     * 设置导航栏
     */
    public void applyNavigationBarFlags() {
        // Unlike applyStatusBarFlags this does not return after hiding the bar, so the theme below
        // still applies to a hidden navigation bar.
        if (!popupView.popupInfo.navigationBarVisible) {
            hideNavigationBarViews();
        }
        // A 0 in popupInfo falls back to XPopup.navigationBarTheme; then a positive theme sets the
        // light navigation bar flag, a negative one clears it, and 0 leaves it untouched. The flag
        // exists only from API 26.
        int navigationBarTheme = popupView.popupInfo.navigationBarTheme;
        if (navigationBarTheme == 0) {
            navigationBarTheme = XPopup.navigationBarTheme;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (navigationBarTheme != 0) {
                View decor = getWindow().getDecorView();
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(navigationBarTheme > 0
                        ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * 状态栏
     */
    public final void applyStatusBarFlags() {
        // A hidden status bar adds the fullscreen flags and returns, so theme and statusBarColor
        // are ignored in that case.
        if (!popupView.popupInfo.statusBarVisible) {
            // 隐藏状态栏
            ViewGroup rootView = ((ViewGroup) getWindow().getDecorView());
            getWindow().getDecorView().setSystemUiVisibility(rootView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return;
        }
        // The theme resolves like the navigation one, with the light flag available from API 23;
        // statusBarColor is applied only when the resolved theme is nonzero.
        int statusBarTheme = popupView.popupInfo.statusBarTheme;
        if (statusBarTheme == 0) {
            statusBarTheme = XPopup.statusBarTheme;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (statusBarTheme != 0) {
                View decor = getWindow().getDecorView();
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(statusBarTheme > 0
                        ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                getWindow().setStatusBarColor(popupView.popupInfo.statusBarColor);
            }

        }
    }

    public void setWindowFlag(int bits, boolean on) {
        // Reads the current attributes, sets or clears the given bits and writes them back so the
        // window applies the change; on=false with FLAG_NOT_FOCUSABLE clears just that bit.
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow().setAttributes(winParams);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bar flags are applied again on each focus change, while a popup and its info are
        // set, so they hold after focus returns.
        if (popupView != null && popupView.popupInfo != null) {
            applyStatusBarFlags();
            applyNavigationBarFlags();
        }
        // When focus returns to a shown popup with hasMoveUp set, focus and back-press handling
        // are restored and the soft keyboard is opened again.
        if (hasFocus && popupView != null && popupView.hasMoveUp
                && popupView.popupStatus == PopupStatus.Show) {
            popupView.focusAndProcessBackPress();
            KeyboardUtils.showSoftInput(popupView);
        }
    }
}
