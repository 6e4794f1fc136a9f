/*
 * Attaches a MaterialCalendarView to a CoordinatorLayout and makes it depend on any RecyclerView
 * sibling. The calendar is laid out in the coordinator's standard way, and every dependency change
 * is reported as handled without moving it.
 */
package com.valdavo.iofficemx.module.meeting.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.util.UiUtils

class CalendarViewBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<MaterialCalendarView>(context, attrs) {

    private var peekHeight: Int = UiUtils.dpToPx(280F, context)
    override fun layoutDependsOn(parent: CoordinatorLayout, child: MaterialCalendarView, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: MaterialCalendarView, layoutDirection: Int): Boolean {
        // Returning true tells CoordinatorLayout that this child is already laid out, so its
        // default placement is not applied again.
        parent.onLayoutChild(child, layoutDirection)
        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: MaterialCalendarView, dependency: View): Boolean {
        return true
    }
}
