/*
 * A CoordinatorLayout behavior that lets a RecyclerView slide vertically between two top offsets,
 * 120dp and 280dp, converted to pixels. On the first layout the list starts at the lower 280dp
 * position. Nested pre-scroll events then move it up or down within that band. Each event consumes
 * only the distance the list actually moved, so the rest of the gesture scrolls the list's own
 * content. When a nested scroll stops, a runnable posted on the animation loop tells the parent
 * that the list moved, so views that depend on it can follow.
 */
package com.valdavo.iofficemx.module.meeting.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils

class RecyclerViewBehavior(private val context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<RecyclerView>(context, attrs) {

    private var maxOffset = -1

    private var minOffset = -1

    private var expanded = false
    private var collapsed = true

    init {
        maxOffset = UiUtils.dpToPx(280f, context)
        minOffset = UiUtils.dpToPx(120f, context)
    }

    /**
     * Lays the child out normally, then shifts it down the full 280dp on the first pass; later
     * passes restore the position it had before the relayout.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: RecyclerView, layoutDirection: Int): Boolean {
        // The top is read before relayout because parent.onLayoutChild puts the child back at its
        // plain layout position; without restoring it, each relayout would undo the slide.
        val previousTop = child.top
        val wasLaidOut = ViewCompat.isLaidOut(child)
        // 按默认方式布局子 View
        parent.onLayoutChild(child, layoutDirection)

        // 首次布局时将子 View 下移到最大偏移处，之后恢复原位置
        child.offsetTopAndBottom(if (wasLaidOut) previousTop - child.top else maxOffset)
        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: RecyclerView, directTargetChild: View, target: View, axes: Int): Boolean {
        // 声明接受嵌套滚动
        return true
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: RecyclerView, target: View, dx: Int, dy: Int, consumed: IntArray) {
        // 当 View 处于有效范围内
        if (child.top <= maxOffset && child.top >= minOffset) {
            // 记录 top 初始值
            val beforTop = child.top
            // 计算新值
            val willTop = clamp(beforTop - dy, minOffset, maxOffset)

            // Reports to the scrolling child how much of dy this slide used; when top is outside
            // the band, nothing is consumed at all. Example with bounds 240 and 560 px: top 300
            // and dy 100 clamp willTop to 240, so 60 is consumed, the list moves up 60, and the
            // remaining 40 scrolls its content.
            consumed[1] = -(willTop - beforTop)

            // 组件滚动
            child.offsetTopAndBottom(willTop - beforTop)

            if(child.top == maxOffset){
                expanded = false
            } else if(child.top == minOffset){
                collapsed = true
            }
        }
    }

    override fun onStopNestedScroll(parent: CoordinatorLayout, child: RecyclerView, target: View) {
        super.onStopNestedScroll(parent, child, target)
        ViewCompat.postOnAnimation(child, DependentViewsUpdater(parent, child))
    }

    private fun clamp(value: Int, min: Int, max: Int): Int {
        return when {
            value > max -> max
            value < min -> min
            else -> value
        }
    }


    class DependentViewsUpdater(private val parent: CoordinatorLayout, private val child: RecyclerView) : Runnable {
        override fun run() {
            // 通知依赖的组件更新相应的位置
            parent.dispatchDependentViewsChanged(child)
            ViewCompat.postOnAnimation(child, this)
        }
    }
}
