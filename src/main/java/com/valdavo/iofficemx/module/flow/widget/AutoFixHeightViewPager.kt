/*
 * A ViewPager whose height follows the measured height of one chosen page. Callers register page
 * views by position with setObjectForPosition, then call fixHeightForPosition when the current
 * page changes. onMeasure measures that page with unbounded height and forces the pager to exactly
 * that height. Clearing scrollable stops swiping by consuming touches without intercepting them.
 */
package com.valdavo.iofficemx.module.flow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

class AutoFixHeightViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var position = 0
    private val pageViews = linkedMapOf<Int, View>()
    private var pageHeight = 0
    var scrollable = true

    fun setObjectForPosition(view: View, position: Int) {
        this.pageViews[position] = view
    }

    fun fixHeightForPosition(position: Int) {
        this.position = position
        // The check compares the number of registered pages with the index, not the keys, so pages
        // should be registered from 0 upward; with entries at 0 and 1, position 2 is skipped.
        if (pageViews.size > position) {
            // The cast throws unless the parent is a LinearLayout; pageHeight here is from the
            // previous measure, and assigning layoutParams requests a new layout.
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = pageHeight
            layoutParams = params
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (pageViews.size > position) {
            pageViews[position]?.let {
                // UNSPECIFIED lets the page report its full content height; if no page is
                // measured, pageHeight stays 0.
                it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                pageHeight = it.measuredHeight
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollable)
            return true
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollable)
            return false
        return super.onInterceptTouchEvent(ev)
    }
}
