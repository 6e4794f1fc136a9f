/*
 * Builds a centered single-choice list popup from a list of strings and reports the tapped row's
 * index and text to a SelectListener. The setters only store values, which show() reads when it
 * builds a fresh popup.
 */
package com.valdavo.iofficemx.common.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.valdavo.iofficemx.common.R
import com.lxj.xpopup.XPopup

class SelectDialogBuilder(context: Context) {
    val popupBuilder = XPopup.Builder(context)

    private var title: CharSequence = "请选择一项"

    private var items: List<String> = emptyList()

    /**
     * -1 leaves no row checked. For example, 1 with items ["A","B"] starts with B checked.
     */
    private var selectedIndex: Int = -1

    private var selectListener: SelectListener? = null

    init {
        XPopup.setPrimaryColor(ContextCompat.getColor(context, R.color.theme_blue))
    }

    fun setItems(items: List<String>) = apply {
        this.items = items
    }

    fun setSelectListener(listener: SelectListener) = apply {
        selectListener = listener
    }

    fun setSelectedIndex(index: Int) = apply {
        selectedIndex = index
    }

    fun setTitle(title: CharSequence) = apply {
        this.title = title
    }

    fun show() {
        // Items are copied to an array when the popup is built. Tapping B in ["A","B"] calls
        // onSelected(1, "B"). The 0 keeps the default popup layout, and the last argument sets the
        // row layout.
        val popup = popupBuilder.isDestroyOnDismiss(true)
            .asCenterList(
                title, items.toTypedArray(), null, selectedIndex,
                { index, text -> notifySelected(this, index, text) },
                0, R.layout.common_popup_adapter_text_match
            )
        popup.show()
    }

    private fun notifySelected(t: SelectDialogBuilder, index: Int, text: String) {
        t.selectListener?.onSelected(index, text)
    }
}
