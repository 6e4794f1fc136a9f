/*
 * Supplies a toolbar action view, which is a filter icon button. Each tap on it builds a new
 * FilterPopupWindow under the button, hands it the item list and the stored click listener, and
 * shows it. The popup receives the same TitledItem objects, so the check marks it sets stay in
 * items between taps until updateCheckIcons resets them.
 */
package com.valdavo.iofficemx.common.widget.filterpopup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.core.view.ActionProvider
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import model.titled.TitledItem

class FilterActionProvider(ctx: Context) : ActionProvider(ctx) {
    constructor(context: Context, items: List<TitledItem>) : this(context) {
        this.items = items
    }

    /**
     * Held by reference, and popups work on these same objects, so any change they make to index
     * shows up here.
     */
    var items: List<TitledItem> = emptyList()
    private var listener: OnItemClickListener? = null
    private var popupWindow: FilterPopupWindow? = null
    override fun onCreateActionView(): View {
        val inflater = LayoutInflater.from(context)
        val actionView = inflater.inflate(R.layout.common_layout_desk_action_provider, null, false)
        val view = actionView.findViewById<ImageButton>(R.id.btnAction)
        view.setImageResource(R.drawable.ic_svg_action_menu_filter_white_20dp)
        view.setOnClickListener {
            show(it, items)
        }
        return actionView
    }

    override fun onPerformDefaultAction(): Boolean {
        return true
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Acts only on the popup created by the latest show call, and does nothing before the first
     * tap.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * 重置选中项
     */
    fun updateCheckIcons() {
        // The index field holds a drawable id. The first item gets the checked icon and every
        // other item gets the unchecked one, so afterwards no item has index 0.
        items.forEachIndexed { index, titledItem ->
            titledItem.index = if (index == 0) R.drawable.ic_filter_check_theme_30dp else R.drawable.ic_filter_uncheck_black_30dp
        }
    }

    /**
     * The listener is copied into the popup only here, so setListener must be called before the
     * user taps the button.
     */
    private fun show(anchorView: View, list: List<TitledItem>) {
        popupWindow = FilterPopupWindow(context)
        listener?.let {
            popupWindow?.setListener(it)
        }
        popupWindow?.addItems(list)
        popupWindow?.animationStyle = R.style.TRM_ANIM_STYLE
        popupWindow?.showAtAnchor(anchorView)
    }
}
