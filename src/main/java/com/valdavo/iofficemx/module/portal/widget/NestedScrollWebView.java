/*
 * A WebView that shares vertical touch drags with a nested-scrolling parent. onTouchEvent starts a
 * vertical nested scroll on ACTION_DOWN. On each move it first offers the drag to the parent with
 * dispatchNestedPreScroll, then hands any upward remainder past the page top to
 * dispatchNestedScroll, and it stops the nested scroll on up, cancel or a second pointer. Every
 * NestedScrollingChild override delegates to the NestedScrollingChildHelper built in each
 * constructor. nestedOffsetY and lastMotionY carry state between events of one gesture, so later
 * events stay in coordinates that account for the view having moved in the window.
 */
package com.valdavo.iofficemx.module.portal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 支持嵌套滚动的WebView，将竖直方向的触摸滚动分发给嵌套滚动的父布局
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    // child offset
    public final int[] scrollOffset = new int[2];
    /**
     * Filled by the parent's pre-scroll with the dx and dy it consumed; only index 1, the vertical
     * part, is read.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * Running total of how far the parent moved this view in the window during the current
     * gesture. It is reset on ACTION_DOWN and added to every incoming event's Y.
     */
    public int nestedOffsetY;

    /**
     * Target of every NestedScrollingChild call here, so it must be assigned before any of them
     * runs.
     */
    public NestedScrollingChildHelper nestedScrollHelper;

    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScrolling();
    }

    /**
     * Called from each constructor. The helper is assigned first because the
     * setNestedScrollingEnabled override delegates to it.
     */
    public final void initNestedScrolling() {
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }

    /**
     * Y of the previous event, corrected by the parent's offsets. The next ACTION_MOVE computes
     * its delta from it.
     */
    public int lastMotionY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;

        final int action = MotionEventCompat.getActionMasked(ev);

        // A new gesture starts with no accumulated parent offset.
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        // Read before the shift below, so deltas are computed from the raw touch position.
        int eventY = (int) ev.getY();
        // ev is shifted in place, so the down, up and cancel branches also pass the adjusted event
        // to the WebView.
        ev.offsetLocation(0, nestedOffsetY);
        // Copied after ev is shifted, so later offsets change only the copy.
        MotionEvent trackedEvent = MotionEvent.obtain(ev);

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                // A positive value means the finger moved up. For example, last 500 and now 480
                // gives 20.
                int deltaY = lastMotionY - eventY;
                // If the parent takes part of the drag, only the rest stays for the page. For
                // example, if the parent consumes 15 of 20, 5 remain. The copy is shifted by the
                // distance the view moved in the window.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                int oldY = getScrollY();
                // Subtracting the offset keeps the next delta relative to the view's new position
                // rather than its old one.
                lastMotionY = eventY - scrollOffset[1];
                // 仅在向上滚动时分发剩余的滚动距离
                if (deltaY < 0) {
                    // Clamps at the page top. For example, oldY 30 and deltaY -50 give newScrollY
                    // 0, dyConsumed -30 and dyUnconsumed -20, which is offered to the parent.
                    int newScrollY = Math.max(0, oldY + deltaY);
                    int dyConsumed = newScrollY - oldY;
                    int dyUnconsumed = deltaY - dyConsumed;
                    if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                        lastMotionY -= scrollOffset[1];
                        trackedEvent.offsetLocation(0, scrollOffset[1]);
                        nestedOffsetY += scrollOffset[1];
                    }
                }
                // The WebView does its own scrolling from the shifted copy.
                result = super.onTouchEvent(trackedEvent);
                break;

            // A second finger ends the nested scroll just as lifting or cancelling does.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                result = super.onTouchEvent(ev);
                break;
        }

        // Only the copy made here is recycled; ev belongs to the caller.
        trackedEvent.recycle();
        return result;
    }
}
