/*
 * Decides whether this WebView or its parent handles touch drags, based on how the page overflows
 * and where it is scrolled.
 */
package com.valdavo.iofficemx.module.flow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ExtWebView extends WebView {

    public ExtWebView(Context context) {
        super(context);
    }

    public ExtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: width 1080 and horizontal range 1080 take the first branch; width 1080, range 2000,
     * height 1920 and vertical range 1500 take the second. The parent is told not to intercept
     * only when content overflows both ways and scrollX lies inside the range.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getWidth() >= computeHorizontalScrollRange()) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        } else if (getHeight() >= computeVerticalScrollRange()) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        } else {
            if (getScrollX() < 0) {
                return false;
            } else if (getScrollX() >= computeHorizontalScrollRange()) {
                return false;
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // While content remains to the right, this keeps the parent out: range 2000, width 1080
        // and l 500 give 2000 > 1580, but at l 920 or l 0 the parent may intercept.
        if (l > 0 && computeHorizontalScrollRange() > getWidth() + l) {
            getParent().requestDisallowInterceptTouchEvent(true);//表示父控件不会截断触摸事件的分发
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
