package com.valdavo.iofficemx.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.lxj.xpopup.core.CenterPopupView

internal class CustomPopupView(context: Context, @LayoutRes layoutId: Int) : CenterPopupView(context) {

    init {
        // Inflated without attaching, so the view joins u only when H() runs.
        contentView = LayoutInflater.from(context).inflate(layoutId, u, false)
    }

    /**
     * Adds the inflated view centered in its parent before calling I().
     */
    override fun H() {
        u.addView(contentView)
        (contentView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        I()
    }

    override fun I() {
        if (a_4.G) {
            e()
        } else {
            f()
        }
    }

    fun getContentView(): View = contentView
}
