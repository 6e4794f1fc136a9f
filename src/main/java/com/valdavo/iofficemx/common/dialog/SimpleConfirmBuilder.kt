/*
 * Builds a confirm popup with a title, a message, a confirm label and optionally red confirm text,
 * and calls a ConfirmListener when the user confirms. The setters only store values. Each show()
 * call builds a new popup and then sets the message gravity and the confirm color on its text
 * views.
 */
package com.valdavo.iofficemx.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.valdavo.iofficemx.common.R
import com.lxj.xpopup.XPopup

class SimpleConfirmBuilder(val context: Context) {
    val popupBuilder = XPopup.Builder(context)

    /**
     * Sets the primary color on the XPopup class, not on this builder.
     */
    init {
        XPopup.setPrimaryColor(ContextCompat.getColor(context, R.color.theme_blue))
    }

    private var gravity = Gravity.CENTER

    private var message: CharSequence = ""

    private var title: CharSequence = "提示"

    private var confirmText: CharSequence? = null

    private var confirmListener: ConfirmListener? = null

    private var confirmTextRed: Boolean = false

    /**
     * This block must come after the property initializers, because Kotlin runs initializers and
     * init blocks in textual order. Called any earlier, its values would be reset to null and
     * false.
     */
    init {
        setConfirmText(R.string.confirm, false)
    }

    /**
     * One flag controls both back-press and outside-touch dismissal.
     */
    fun setDismissOnTouchOutside(dismissOnTouchOutside: Boolean) = apply {
        popupBuilder.run {
            dismissOnBackPressed(dismissOnTouchOutside)
            dismissOnTouchOutside(dismissOnTouchOutside)
        }
    }

    fun setConfirmText(text: CharSequence, redText: Boolean = false) = apply {
        confirmText = text
        confirmTextRed = redText
    }

    /**
     * Resolves the string resource once, when called, through the constructor's context.
     */
    fun setConfirmText(resId: Int, redText: Boolean) = apply {
        confirmText = context.getString(resId)
        confirmTextRed = redText
    }

    fun setGravity(gravity: Int) = apply {
        this.gravity = gravity
    }

    fun setMessage(msg: CharSequence) = apply {
        message = msg
    }

    fun setConfirmListener(listener: ConfirmListener) = apply {
        confirmListener = listener
    }

    fun setTitle(t: CharSequence) = apply {
        title = t
    }

    fun show() {
        // The final true is the library's hide-cancel flag, so only the confirm button is shown.
        val popup = popupBuilder.isDestroyOnDismiss(true).asConfirm(
            title,
            message,
            "取消",
            confirmText,
            { notifyConfirm(this) },
            { doNothing() },
            true
        )
        popup.show()
        // Applied after show(). The confirm color is always set, to red or the theme blue.
        popup.contentTextView.gravity = gravity
        if (confirmTextRed) {
            popup.confirmTextView.setTextColor(Color.RED)
        } else {
            popup.confirmTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_blue))
        }
    }

    private fun doNothing() {
    }

    private fun notifyConfirm(s: SimpleConfirmBuilder) {
        s.confirmListener?.onConfirm()
    }
}
