/*
 * Supplies a toolbar action view: an image button showing iconRes that, on each click, opens a new
 * ListPopupWindow listing items below the button. A listener set beforehand is passed on to every
 * window shown.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.core.view.ActionProvider
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener

class ListMenuProvider(ctx: Context, private val iconRes: Int, private var items: List<String>, private val popupWidth: Int): ActionProvider(ctx) {
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun showPopup(view: View, data: List<String>) {
        // popupWidth is passed as the window's column count, which sets how far its arrow is moved
        // from the right edge.
        val window = ListPopupWindow(context, popupWidth)
        itemClickListener?.let {
            window.setOnItemClickListener(it)
        }
        window.addItems(data)
        window.animationStyle = R.style.TRM_ANIM_STYLE
        window.showAtAnchor(view)
    }

    override fun onCreateActionView(): View {
        val actionView = LayoutInflater.from(context).inflate(R.layout.common_layout_desk_action_provider, null, false)
        val actionButton = actionView.findViewById<View>(R.id.btnAction)
        (actionButton as ImageButton).apply {
            setImageResource(iconRes)
            setOnClickListener { v: View -> showPopup(v, items) }
        }
        return actionView
    }

    override fun onPerformDefaultAction(): Boolean {
        // Returning true tells the menu the action is handled, so no default action runs.
        return true
    }
}
