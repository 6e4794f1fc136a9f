/*
 * Lets a WebView inside a scrolling parent release touch handling to the parent when content fits
 * or at a horizontal edge, and keep it while it can still scroll sideways.
 */
package com.valdavo.iofficemx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ExtWebView extends WebView{
	public ExtWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ExtWebView(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(getWidth()>= computeHorizontalScrollRange()){//不超过一屏则不对父容器的事件做拦截
			getParent().requestDisallowInterceptTouchEvent(false);
			return  true;
		}else if(getHeight()>=computeVerticalScrollRange()){//不超过一屏则不对父容器的事件做拦截
			getParent().requestDisallowInterceptTouchEvent(false);
			return  true;
		}else if (this.getScrollX() < 0) {//已到达x轴最左端
			return false;
		} else if (this.getScrollX() + getWidth() >= computeHorizontalScrollRange()) {//已到达x已最右端
			return false;
		}else {
			// Content is wider than the view and not at either edge, so the parent is blocked from
			// intercepting and the page keeps the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {

		int scrollX = l;

		// Example: with range 2000 and width 1080, scrollX 400 gives 1480 < 2000, so the parent is
		// blocked, while scrollX 0 or 920 releases it.
		if (scrollX > 0 && computeHorizontalScrollRange() > getWidth() + scrollX) {//未滚动到左右两端时禁止父容器拦截事件
			getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		super.onScrollChanged(l, t, oldl, oldt);
	}

}
