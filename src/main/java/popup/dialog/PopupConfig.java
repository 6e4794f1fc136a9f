/*
 * Holds the display options for one popup as public fields that callers set after construction.
 * The constructor fixes the defaults: focusable, dismissOnTouchOutside, dismissOnBackPress and
 * clipChildren true, fullScreen true, no shadow, transparent bar colors, zero bar themes,
 * MATCH_PARENT width and no gravity. getAnchorRect turns anchorView into a rectangle in window
 * coordinates.
 */
package popup.dialog;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.popup.animation.PopupAnimator;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupConfig {
    /**
     * Every boxed Boolean field gets a value in the constructor, so unboxing one right after
     * construction does not meet null; assigning null later would change that.
     */
    public Boolean focusable;    //是否获取焦点
    public Boolean dismissOnTouchOutside;   //是否点击外部消失
    public Boolean dismissOnBackPress;   //是否监听返回按键
    public Lifecycle lifecycle;
    public Boolean clipChildren;
    public boolean blurBackground;
    public Boolean destroyed;    //是否销毁
    public Boolean animating;     //是否正在执行动画
    /**
     * anchorX, anchorY and the four padding fields are not set in the constructor and start at 0;
     * lifecycle, excludedRects and positionHelper start null.
     */
    public int anchorX;
    public int anchorY;
    public boolean showOnKeyboard;
    public boolean hasShadow;
    public int popupWidth;
    public PopupAnimator popupAnimator;
    public PopupAnimation popupAnimation;
    public boolean fullScreen;  //是否全屏
    public PopupPosition popupPosition;
    public boolean adjustForNotch;
    public boolean lightStatusBar;
    public boolean lightNavigationBar;
    public boolean animateSoftInput;
    public boolean overlayWindow;  //是否以系统悬浮窗类型显示
    public ArrayList<Rect> excludedRects;
    public Boolean softInputAdjust;

    public int statusBarTheme;
    public Boolean statusBarVisible;
    public Boolean navigationBarVisible;
    public int statusBarColor;
    public int navigationBarTheme;
    public int navigationBarColor;
    public boolean dismissOnOutsideTap;
    public boolean keepScreenOn;
    public boolean keepScreenOnFlag;
    public View anchorView;
    public int popupGravity;
    public PointF touchPoint;
    public float shadowRadius; //阴影范围
    public Boolean darkTheme;  //是否暗黑色主题
    public Boolean touchThrough;
    public Boolean hapticFeedback;
    public XPopupCallback positionHelper;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public PopupConfig() {
        // The chained assignment boxes one true into all four fields.
        focusable = dismissOnTouchOutside = dismissOnBackPress = clipChildren = true;
        destroyed = false;
        anchorView = null;
        popupAnimation = null;
        popupAnimator = null;
        touchPoint = null;
        shadowRadius = 15;
        darkTheme = false;
        hapticFeedback = true;
        popupPosition = null;
        animating = false;
        statusBarVisible = true;
        navigationBarVisible = true;
        navigationBarColor = Color.TRANSPARENT;
        navigationBarTheme = statusBarTheme = 0;
        touchThrough = true;

        blurBackground = false;
        adjustForNotch = true;
        fullScreen = true;
        hasShadow = false;
        showOnKeyboard = false;
        animateSoftInput = false;
        overlayWindow = false;
        lightStatusBar = false;
        lightNavigationBar = false;
        dismissOnOutsideTap = false;
        keepScreenOn = false;
        keepScreenOnFlag = false;
        popupGravity = Gravity.NO_GRAVITY;
        // MATCH_PARENT is -1, so this default is a layout constant, not a pixel width.
        popupWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        statusBarColor = Color.TRANSPARENT;
        softInputAdjust = false;
    }


    /**
     * Needs anchorView to be non-null and already measured; an unmeasured view yields a zero-size
     * rectangle. Example: an anchor at window position (10, 200) measuring 100 by 40 gives
     * Rect(10, 200, 110, 240).
     */
    public Rect getAnchorRect() {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        return new Rect(location[0], location[1],
                location[0] + anchorView.getMeasuredWidth(), location[1] + anchorView.getMeasuredHeight());
    }
}
