/*
 * Fades the popup in and out over 100 ms. initialize() makes the target fully transparent, so
 * animateShow() fades it in from zero.
 */
package com.valdavo.iofficemx.common.dialog

import app.popup.animation.PopupAnimator

class FadeAnimator : PopupAnimator() {
    override fun animateDismiss() {
        target.animate()
            .alpha(0.0f)
            .setDuration(100)
            .start()
    }

    override fun animateShow() {
        target.animate()
            .alpha(1.0f)
            .setDuration(100)
            .start()
    }

    override fun initialize() {
        target.alpha = 0.0f
    }
}
