/*
 * Shows and hides one reusable loading spinner popup, built once in the constructor with a
 * FadeAnimator and a flat grey background. show() and dismiss() notify their listener 100 ms later
 * on the main thread, which matches the fade duration in FadeAnimator. The listener is called only
 * if one is held.
 */
package com.valdavo.iofficemx.common.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.valdavo.iofficemx.common.R
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

class LoadingDialogHelper(context: Context) {
    private val popupBuilder = XPopup.Builder(context).apply {
        hasShadowBg(false)
        // The popup is kept after dismiss, so the single loadingView can be shown again.
        isDestroyOnDismiss(false)
    }

    private var showListener: ShowListener? = null

    private var dismissListener: DismissListener? = null

    private val loadingView: LoadingPopupView = popupBuilder
        .customAnimator(FadeAnimator())
        .asLoading(null, R.layout.common_popup_center_impl_loading, LoadingPopupView.Style.Spinner)

    init {
        // Opaque grey, with every color channel at 227, and 18f passed for the corners.
        val loadingViewBg = XPopupUtils.createDrawable(Color.argb(255, 227, 227, 227), 18f)
        loadingView.popupImplView.background = loadingViewBg
        // Zero elevation removes the panel's shadow, and hasShadowBg(false) above removes the
        // dimmed backdrop.
        loadingView.popupImplView.elevation = 0f
    }

    fun dismiss() {
        loadingView.dismiss()
        Handler(Looper.getMainLooper()).postDelayed({
            notifyDismiss(this)
        }, 100)
    }

    fun show() {
        loadingView.show()
        Handler(Looper.getMainLooper()).postDelayed({
            notifyShow(this)
        }, 100)
    }

    private fun notifyDismiss(t: LoadingDialogHelper) {
        t.dismissListener?.onDismiss()
    }

    private fun notifyShow(t: LoadingDialogHelper) {
        t.showListener?.onShow()
    }
}
