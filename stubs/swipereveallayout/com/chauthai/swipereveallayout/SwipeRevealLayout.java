// Stand-in for com.chauthai:swipe-reveal-layout (not served by any registry): a row container whose
// drag reveals a secondary view. Only the members the app calls. The last child is the row's main
// view, laid over the first, the secondary view; a horizontal drag moves the main view off the
// secondary one's side, and it stays open past half the way, else closes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int slop;
    private boolean lockDrag;
    private boolean dragging;
    private float downX;
    private float downTranslation;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the revealed part. */
    public void close(boolean animation) {
        main().setTranslationX(0);
    }

    /** Locks or unlocks dragging. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    private View main() {
        return getChildAt(getChildCount() - 1);
    }

    /** Where the main view stands when open: off the side of the secondary view. */
    private float open() {
        View secondary = getChildAt(0);
        return secondary.getLeft() > 0 ? -secondary.getWidth() : secondary.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downTranslation = main().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !lockDrag && getChildCount() > 1
                && Math.abs(event.getX() - downX) > slop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return !lockDrag && getChildCount() > 1;
        }
        dragging = dragging || Math.abs(event.getX() - downX) > slop;
        float open = open();
        float x = Math.max(Math.min(downTranslation + event.getX() - downX, Math.max(open, 0)), Math.min(open, 0));
        boolean up = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (dragging) {
            main().setTranslationX(up ? (Math.abs(x) > Math.abs(open) / 2 ? open : 0) : x);
        }
        dragging = dragging && !up;
        return true;
    }
}
