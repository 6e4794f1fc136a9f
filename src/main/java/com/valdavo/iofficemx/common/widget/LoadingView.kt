/*
 * Shows one of four load states in a single view: a looping Lottie animation while loading, a
 * one-shot animation with a tip for no data or failure, or nothing when gone. setStatus is the
 * entry point. It remembers the last state, skips repeats, stops any running animation and hands
 * off to the matching show method. That method sets visibility, the animation file, the tip text
 * and whether the reload button appears. Callers attach their own click handlers, and layouts can
 * drive the state through the loadStatus binding attribute.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.R
import network.NetworkUtils

class LoadingView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    private var tipsText: TextView
    var animatorView: LottieAnimationView
    private var reloadButton: RoundTextView

    enum class LoadStatus(val value: Int) {
        Gone(0),
        Loading(1),
        NoData(2),
        Error(3)
    }

    /**
     * Starts null so the first setStatus call made in init is never skipped by the equality check.
     */
    private var status: LoadStatus? = null

    init {
        inflate(context, R.layout.common_widget_loading_view, this)
        tipsText = findViewById(R.id.tvTips)
        animatorView = findViewById(R.id.lavStatus)
        reloadButton = findViewById(R.id.btnReload)
        // A freshly inflated view is therefore visible and animating until told otherwise.
        setStatus(LoadStatus.Loading)
    }

    fun setStatus(status: LoadStatus) {
        // Repeated calls with the current state return here, so a running animation is not
        // restarted. The show methods do not update this field, so calling one directly and then
        // calling setStatus with the stored state does nothing.
        if (this.status == status) {
            return
        }
        this.status = status

        if (animatorView.isAnimating) {
            animatorView.cancelAnimation()
        }
        when(status) {
            LoadStatus.Gone -> visibility = View.GONE
            LoadStatus.Loading -> showLoading()
            LoadStatus.NoData -> showNoData()
            LoadStatus.Error -> showLoadFailed()
        }
    }

    fun showLoadFailed() {
        visibility = View.VISIBLE
        animatorView.loop(false)
        animatorView.setAnimation("animation_fail.json")
        animatorView.playAnimation()
        // When no network is reported, the tip is a fixed text rather than the load_fail string
        // resource.
        tipsText.text = if (NetworkUtils.isNetworkEnabled(context)) context.getString(R.string.load_fail) else "设备未连接网络"
        reloadButton.visibility = View.VISIBLE
    }

    fun showLoading() {
        visibility = VISIBLE
        animatorView.loop(true)
        animatorView.setAnimation("animation_loading.json")
        animatorView.playAnimation()
        tipsText.text = context.getString(R.string.loading)
        reloadButton.visibility = View.GONE
    }

    fun showNoData() {
        visibility = VISIBLE
        animatorView.loop(false)
        animatorView.setAnimation("animation_no_data.json")
        animatorView.playAnimation()
        tipsText.text = context.getString(R.string.no_data)
        reloadButton.visibility = View.GONE
    }

    fun setNoDataOnClickListener(listener: OnClickListener) {
        animatorView.setOnClickListener(listener)
    }

    fun setReloadListener(listener: OnClickListener) {
        reloadButton.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:loadStatus")
        fun setLoadingStatus(view: LoadingView, status: LoadStatus) {
            view.setStatus(status)
        }
    }
}
