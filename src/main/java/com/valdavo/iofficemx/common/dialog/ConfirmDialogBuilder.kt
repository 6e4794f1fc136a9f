/*
 * Collects the settings of a confirm-or-cancel popup and shows it through XPopup. Every setter
 * returns the builder, so calls chain. Message, title, button texts, gravity and confirm color are
 * only stored until show(), while the dismiss and background settings go straight to the shared
 * popupBuilder. show() builds the popup, shows it, then sets the content gravity and confirm text
 * color on its views, and each button tap reaches the listener set here, or does nothing if none
 * is set.
 */
package com.valdavo.iofficemx.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.valdavo.iofficemx.common.R
import com.lxj.xpopup.XPopup

class ConfirmDialogBuilder(val context: Context) {
    val popupBuilder = XPopup.Builder(context)

    init {
        // The primary color is set on XPopup itself rather than on popupBuilder, each time a
        // builder is created.
        XPopup.setPrimaryColor(ContextCompat.getColor(context, R.color.theme_blue))
    }

    private var cancelable: Boolean = false

    private var gravity = Gravity.CENTER

    private var message: CharSequence = ""

    private var title: CharSequence = "提示"

    private var confirmText: CharSequence? = null

    private var cancelText: CharSequence? = null

    private var confirmListener: ConfirmListener? = null

    private var cancelListener: CancelListener? = null

    private var confirmTextRed: Boolean = false

    /**
     * This block must come after the field declarations: Kotlin runs initializers in order, so
     * earlier, the null initializers of confirmText and cancelText would wipe these default
     * strings.
     */
    init {
        setConfirmText(R.string.confirm)
        setCancelText(R.string.cancel)
    }

    fun setCancelable(b: Boolean) = apply {
        cancelable = b
    }

    fun setCancelText(text: CharSequence) = apply {
        cancelText = text
    }

    fun setCancelText(resId: Int) = apply {
        cancelText = context.getString(resId)
    }

    /**
     * One flag drives both back-press and outside-touch dismissal, so the two cannot be set apart
     * through this builder.
     */
    fun setDismissOnTouchOutside(dismissOnTouchOutside: Boolean) = apply {
        popupBuilder.run {
            dismissOnBackPressed(dismissOnTouchOutside)
            dismissOnTouchOutside(dismissOnTouchOutside)
        }
    }

    /**
     * redText defaults to false, so a later call without it turns a red confirm text back to theme
     * blue.
     */
    fun setConfirmText(text: CharSequence, redText: Boolean = false) = apply {
        confirmText = text
        confirmTextRed = redText
    }

    fun setConfirmText(resId: Int, redText: Boolean = false) = apply {
        confirmText = context.getString(resId)
        confirmTextRed = redText
    }

    fun setGravity(gravity: Int) = apply {
        this.gravity = gravity
    }

    fun setMessage(msg: CharSequence) = apply {
        message = msg
    }

    fun setCancelListener(listener: CancelListener) = apply {
        cancelListener = listener
    }

    fun setConfirmListener(listener: ConfirmListener) = apply {
        confirmListener = listener
    }

    fun setPopupBackground(color: Int) = apply {
        popupBuilder.popupBackgroundColor(color)
    }

    fun setTitle(t: CharSequence) = apply {
        title = t
    }

    fun show() {
        // The lambdas are passed confirm first, then cancel; inside them this is the builder, so
        // the listeners read at tap time are the ones set at that moment.
        val popup = popupBuilder.isDestroyOnDismiss(true).asConfirm(
            title,
            message,
            cancelText,
            confirmText,
            { notifyConfirm(this) },
            { notifyCancel(this) },
            cancelable
        )
        popup.show()
        // Applied to the popup's views after show(). The confirm color is always set, to red or the
        // theme blue.
        popup.contentTextView.gravity = gravity
        if (confirmTextRed) {
            popup.confirmTextView.setTextColor(Color.RED)
        } else {
            popup.confirmTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_blue))
        }
    }

    /**
     * t is always the builder itself; with no listener set the tap only dismisses.
     */
    private fun notifyCancel(t: ConfirmDialogBuilder) {
        t.cancelListener?.onCancel()
    }

    private fun notifyConfirm(t: ConfirmDialogBuilder) {
        t.confirmListener?.onConfirm()
    }
}
