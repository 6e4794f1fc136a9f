/*
 * Calendar paging view whose single flag, swipeEnabled, gates both scroll queries and touch
 * handling; when the flag is false, all four overrides return false without consulting the parent
 * class.
 */
package app.calendar;

import android.content.Context;
import android.view.MotionEvent;

import com.prolificinteractive.materialcalendarview.BetterViewPager;

/**
 * ViewPager extension that can enable or disable swiping
 */
public class SwipeControlViewPager extends BetterViewPager {
    public boolean swipeEnabled = true;

    public SwipeControlViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return swipeEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return swipeEnabled && super.canScrollVertically(direction);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touches to the child views, so cells can still be tapped
        // while swiping is off.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
