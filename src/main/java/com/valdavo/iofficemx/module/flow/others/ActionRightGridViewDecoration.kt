/*
 * Spaces RecyclerView items and paints bands under rows. getItemOffsets reserves spacing around
 * each item, and onDraw calls drawHorizontal to fill a band of spacing height below children with
 * dividerPaint, inset by margin_medium on both sides. spacing and dividerPaint are shared public
 * fields that must be set before layout and drawing.
 */
package com.valdavo.iofficemx.module.flow.others

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.flow.R

class ActionRightGridViewDecoration : RecyclerView.ItemDecoration() {

    /**
     * 代表分割线的宽度(纵向间隔的宽度)
     */
    @JvmField
    var spacing = 0

    /**
     * Must be non-null before the first draw, because drawHorizontal dereferences it with !!.
     */
    @JvmField
    var dividerPaint: Paint? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager != null) {
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here to send grids
            // to the all-sides branch.
            if (parent.layoutManager is LinearLayoutManager && parent.layoutManager !is GridLayoutManager) {
                val manager = parent.layoutManager as LinearLayoutManager
                when (manager.orientation) {
                    // Spacing goes on both sides of each item, so neighbours end up 2 × spacing
                    // apart; for example, spacing 8 gives 16 px.
                    LinearLayoutManager.HORIZONTAL -> outRect.set(this.spacing, 0, this.spacing, 0)
                    else -> outRect.set(0, this.spacing, 0, this.spacing)
                }
            } else {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.layoutManager != null) {
            drawHorizontal(c, parent)
        }
    }

    fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        //增加左右padding
        val margin = parent.context.resources.getDimension(R.dimen.margin_medium)
        val left = margin
        val right = parent.measuredWidth - margin
        // 行数按子项数除以列数向上取整
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // For example, 7 children in 3 spans gives ceil(2.33) = 3; non-grid managers use span 1,
        // so there is one band per child.
        val rows = Math.ceil(parent.childCount.toDouble() / spanCount).toInt()
        for (i in 0..rows - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + spacing
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint!!)
        }
    }

}
