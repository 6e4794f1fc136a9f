/*
 * Builds an input popup with a text field, a title and content, then passes the entered text to an
 * InputListener or signals a CancelListener. The setters only store values or popupBuilder
 * options. Each show() call creates a new popup that is destroyed on dismiss, then overrides its
 * input type and button labels. inputText becomes the confirm label and inputDescription the
 * cancel label.
 */
package com.valdavo.iofficemx.common.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.valdavo.iofficemx.common.R
import com.lxj.xpopup.XPopup

class InputDialogBuilder(val context: Context) {
    val popupBuilder = XPopup.Builder(context)

    private var content: CharSequence = ""

    private var title: CharSequence = ""

    private var placeholder: CharSequence = ""

    private var hint: CharSequence = ""

    private var inputType: Int? = null

    private var inputText: CharSequence? = null

    private var inputDescription: CharSequence? = null

    private var inputListener: InputListener? = null

    private var cancelListener: CancelListener? = null

    /**
     * The setters accept only non-null values, so after this block inputText and inputDescription
     * are never null. setConfirmText and setCancelText therefore run on every show().
     */
    init {
        // Sets the primary color on the XPopup class itself, not on this builder, before any popup
        // is built.
        XPopup.setPrimaryColor(ContextCompat.getColor(context, R.color.theme_blue))
        setInputText("确定")
        setInputDescription("取消")
    }

    fun setDarkTheme(darkTheme: Boolean) = apply {
        popupBuilder.isDarkTheme(darkTheme)
    }


    /**
     * Passed to autoFocusEditText, which focuses the field when the popup opens.
     */
    fun setFocusable(focusable: Boolean) = apply {
        popupBuilder.autoFocusEditText(focusable)
    }

    /**
     * Stored as the cancel button label and applied in show().
     */
    fun setInputDescription(description: CharSequence) = apply {
        inputDescription = description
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

    /**
     * Stored as the confirm button label and applied in show().
     */
    fun setInputText(text: CharSequence) = apply {
        inputText = text
    }

    fun setHint(text: CharSequence) = apply {
        hint = text
    }

    fun setInputType(type: Int) = apply {
        inputType = type
    }

    fun setContent(msg: CharSequence) = apply {
        content = msg
    }

    fun setCancelListener(listener: CancelListener) = apply {
        cancelListener = listener
    }

    fun setInputListener(listener: InputListener) = apply {
        inputListener = listener
    }

    fun setPlaceholder(placeholder: CharSequence) = apply {
        this.placeholder = placeholder
    }

    fun setTitle(t: CharSequence) = apply {
        title = t
    }

    fun show() {
        // placeholder fills the argument that asInputConfirm uses as the field's starting text,
        // and hint fills its hint. The trailing 0 keeps the library's default layout.
        val popup = popupBuilder.isDestroyOnDismiss(true).asInputConfirm(
            title,
            content,
            placeholder,
            hint,
            { notifyInput(this, it) },
            { notifyCancel(this) },
            0
        )
        popup.show()
        // Applied to the popup after show(), overriding its own setting only when a type was set.
        inputType?.let {
            // For example, passing InputType.TYPE_CLASS_NUMBER here switches the field to numeric
            // entry.
            popup.editText.inputType = it
        }
        inputText?.let {
            popup.setConfirmText(it)
        }
        inputDescription?.let {
            popup.setCancelText(it)
        }
    }

    private fun notifyInput(t: InputDialogBuilder, text: String) {
        t.inputListener?.onInput(text)
    }

    private fun notifyCancel(t: InputDialogBuilder) {
        t.cancelListener?.onCancel()
    }
}
