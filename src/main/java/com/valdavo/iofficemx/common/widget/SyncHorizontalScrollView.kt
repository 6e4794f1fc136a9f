/*
 * A horizontal scroll view that copies each change of its scroll position onto one linked view
 * through scrollTo; ScrollExcelView links two of these views to each other.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class SyncHorizontalScrollView : HorizontalScrollView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    private var scrollView: View? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Nothing is mirrored until setScrollView has been called.
        scrollView?.scrollTo(l, t)
    }

    fun setScrollView(view: View) {
        scrollView = view
    }
}
