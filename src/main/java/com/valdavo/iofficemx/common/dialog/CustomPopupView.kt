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
        // Inflated without attaching, so the view joins centerPopupContainer only when addInnerContent() runs.
        contentView = LayoutInflater.from(context).inflate(layoutId, centerPopupContainer, false)
    }

    /**
     * Adds the inflated view centered in its parent before calling applyTheme().
     */
    override fun addInnerContent() {
        centerPopupContainer.addView(contentView)
        (contentView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        applyTheme()
    }

    override fun applyTheme() {
        if (popupInfo.darkTheme) {
            applyDarkTheme()
        } else {
            applyLightTheme()
        }
    }

    fun getContentView(): View = contentView
}
