/*
 * A ViewPager whose swipe paging can be switched off at runtime; while noScroll is true both touch
 * hooks return false, so the pager neither intercepts nor handles touches and its children still
 * receive them.
 */
package com.valdavo.iofficemx.module.scheduling.view.viewPage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// 自定义ViewPager，可禁用滑动
class SchedulingViewPage(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var noScroll = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(event)
    }

    //去掉页面切换时的滑动翻页效果
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(event)
    }

}
