/*
 * Draws a vertical connector down the horizontal middle of the view, running its full height with
 * a 10 px stroke. The dash and primary flags, set by the list binder before drawing, choose a
 * dashed or solid stroke and the primary or gray color.
 */
package com.valdavo.iofficemx.module.doc.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.util.UiUtils
import com.valdavo.iofficemx.R

class DocDashView : View {

    /**
     * The view has only the XML-inflation constructor, so it is created from layouts.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    var dash = true

    // 是否为主色
    var primary = true

    /**
     * A new Paint and Path are built on each draw, so the current dash and primary values are read
     * every time.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = getColor()
        paint.strokeWidth = 10f
        val path = Path()
        path.moveTo(width / 2f, 0f)
        path.lineTo(width / 2f, height.toFloat())
        if (dash) {
            // The line draws 10 px, then skips 10 px, starting at phase 0.
            paint.pathEffect = DashPathEffect(floatArrayOf(10F, 10F), 0F)
        }
        canvas?.drawPath(path, paint)
    }

    private fun getColor(): Int {
        return if (primary) UiUtils.getPrimaryColor(context) else ContextCompat.getColor(
            context,
            R.color.gray
        )
    }
}
