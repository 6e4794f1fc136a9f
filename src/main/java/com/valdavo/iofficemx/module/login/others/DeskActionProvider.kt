/*
 * Supplies a toolbar action view whose image button opens a popup list of DeskPopupItemModel
 * entries anchored to that button. Items and the click listener are stored first through the
 * setters. Each button click builds a fresh DesktopPopupWindow from the items stored at that
 * moment and routes item clicks to the listener field.
 */
package com.valdavo.iofficemx.module.login.others

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.view.ActionProvider
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.DesktopPopupWindow
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import model.DeskPopupItemModel

class DeskActionProvider(private val context: Context) :
    ActionProvider(context) {

    private var items: ArrayList<DeskPopupItemModel>? = null
    private var listener: OnItemClickListener? = null

    /**
     * Holds only the most recently shown popup, so dismissPopup closes that one; every showPopup
     * replaces it with a new window.
     */
    private var popupWindow: DesktopPopupWindow? = null

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun setItems(items: ArrayList<DeskPopupItemModel>){
        this.items = items
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    // show pop menu.
    fun showPopup(view: View) {
        popupWindow =
            DesktopPopupWindow(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow?.addItems(items)
        popupWindow?.animationStyle = R.style.TRM_ANIM_STYLE
        // The listener field is read when an item is clicked, not when the popup is built, so a
        // listener set later still receives clicks.
        popupWindow?.setOnItemClickListener { view, position -> listener?.onItemClick(view, position) }
        popupWindow?.showAtAnchor(view)
    }

    override fun onCreateActionView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_desk_action_provider, null, false)
        val btnAction = view.findViewById<ImageButton>(R.id.btnAction)
        btnAction.setImageResource(R.drawable.ic_svg_action_menu_add_white_24dp)
        btnAction.setOnClickListener { v -> showPopup(v) }
        return view
    }

    override fun onPerformDefaultAction(): Boolean {
        return true
    }
}
