// Stand-in for com.chauthai:swipe-reveal-layout (not served by any registry): a row container whose
// drag reveals a secondary view. Only the members the app calls; the stand-in does not drag, so the
// content shows as laid out.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the revealed part; nothing is ever revealed here. */
    public void close(boolean animation) {
    }

    /** Locks or unlocks dragging; the stand-in never drags. */
    public void setLockDrag(boolean lock) {
    }
}
