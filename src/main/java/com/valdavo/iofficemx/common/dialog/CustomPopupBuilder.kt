/*
 * Wraps an XPopup builder around a CustomPopupView. setLayout() must run before show(),
 * getContentView() or dismiss(); before it, getContentView() returns null and dismiss() does
 * nothing.
 */
package com.valdavo.iofficemx.common.dialog

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.lxj.xpopup.XPopup

class CustomPopupBuilder(val context: Context) {
    val popupBuilder = XPopup.Builder(context)

    private var customView: CustomPopupView? = null

    fun getContentView(): View? {
        return customView?.getContentView()
    }

    /**
     * Each call inflates a new view and replaces the previous one.
     */
    fun setLayout(@LayoutRes layoutId: Int) = apply {
        customView = CustomPopupView(context, layoutId)
    }

    fun dismiss() {
        customView?.dismiss()
    }

    fun show() {
        popupBuilder.isDestroyOnDismiss(true).asCustom(customView).show()
    }
}
