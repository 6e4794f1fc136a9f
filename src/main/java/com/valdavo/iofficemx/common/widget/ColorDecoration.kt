/*
 * Draws a thin divider under each visible RecyclerView row. getItemOffsets reserves dividerHeight
 * pixels below every child. onDraw first fills that strip with white across the full width, then
 * paints the divider color over it. The padding setters inset the divider on every row except the
 * last visible child, so white shows in the inset gaps. Padding changes take effect on the next
 * draw.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.R

class ColorDecoration(val context: Context, colorRes: Int) :
    RecyclerView.ItemDecoration(){


    private val whitePaint: Paint = Paint()
    private val dividerPaint = Paint()

    private var leftPadding = 0
    private var rightPadding = 0

    private val dividerHeight: Int

    init {
        whitePaint.color = ContextCompat.getColor(context, R.color.white)
        dividerPaint.color = ContextCompat.getColor(context, colorRes)
        // With 0.5 dp, density 3 gives 0.5×3+0.5 = 2.0, so 2 px; density 2 gives 1.5, truncated to
        // 1 px.
        dividerHeight = dpToPx(0.5f, context)
    }

     /**
      * Adding 0.5 before truncating rounds positive values to the nearest pixel.
      */
     fun dpToPx(dp: Float, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The argument must be a dimension resource id, not a pixel value.
     */
    fun setLeftPaddingRes(paddingRes: Int) {
        leftPadding = context.resources.getDimensionPixelSize(paddingRes)
    }

    fun setRightPaddingRes(paddingRes: Int) {
        rightPadding = context.resources.getDimensionPixelSize(paddingRes)
    }

    /**
     * Without this bottom offset, the strip drawn in onDraw would overlap the next row.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val compareLeftPadding = leftPadding
        // Right edge of an inset divider; for example, a width of 1080 with rightPadding 48 ends
        // the divider at 1032.
        val compareRightPadding = parent.width - rightPadding
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            val bottom = (child.bottom + dividerHeight).toFloat()

            // 画白色的空白区域
            c.drawRect(
                0f, top, parent.width.toFloat(),
                bottom, whitePaint
            )
            // 画分隔线。最后一个分隔线，直线铺满整行；其它的分隔线，按左右间距两边留间距
            if (i == childCount - 1) {
                // The last child here is the last attached view on screen, which need not be the
                // last adapter item.
                c.drawRect(
                    0f, top, parent.width.toFloat(),
                    bottom, dividerPaint
                )
            } else {
                c.drawRect(
                    compareLeftPadding.toFloat(), top,
                    compareRightPadding.toFloat(), bottom, dividerPaint
                )
            }
        }
    }

}
