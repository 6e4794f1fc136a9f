/*
 * Text view that restyles itself whenever its text is set, drawing a rounded outline around status
 * text. Text containing 已签收 gets a gray frame and gray text. Text containing 未签收 gets a
 * colorPrimary frame and colorPrimary text. Null text leaves the background and color untouched.
 */
package com.valdavo.iofficemx.module.doc.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valdavo.iofficemx.R

class DocFrameTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // A new drawable is made for each non-null text, so a frame from earlier text does not
        // remain. Text that matches neither marker gets an empty drawable with no stroke and keeps
        // its current text color.
        if (text != null) {
            val bg = GradientDrawable()
            if (text.contains("已签收")) {
                bg.cornerRadius = 8f
                bg.setStroke(3, ContextCompat.getColor(context, R.color.gray))
                this.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
            // If both markers appear, this check wins because it runs second.
            if (text.contains("未签收")) {
                bg.cornerRadius = 8f
                bg.setStroke(3, ContextCompat.getColor(context, R.color.colorPrimary))
                this.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            background = bg
        }
    }
}
