/*
 * Action provider whose inflated button opens a popup menu anchored to that button. Callers set
 * the items and click listener beforehand. Each tap builds a new DesktopPopupWindow, fills it with
 * the current items and passes item clicks and their index on to the listener.
 */
package com.valdavo.iofficemx.module.meeting.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ActionProvider
import com.valdavo.iofficemx.common.widget.DesktopPopupWindow
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import model.DeskPopupItemModel

class MeetingDetailProvider(private val context: Context) : ActionProvider(context) {

    /**
     * Null until setMenuItems runs, and handed to addItems unchanged.
     */
    private var menuItems: ArrayList<DeskPopupItemModel>? = null

    private var itemClickListener: OnItemClickListener? = null

    private var popupWindow: DesktopPopupWindow? = null

    //传入数据
    fun setMenuItems(dataList: ArrayList<DeskPopupItemModel>) {
        menuItems = dataList
    }

    //设置监听
    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    //展示Popup
    fun showPopup(anchor: View?) {
        // A new popup is built on every call and replaces the reference to the previous one.
        popupWindow = DesktopPopupWindow(
            context,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            R.layout.adapter_mt_popup_menu
        )
        popupWindow?.addItems(menuItems)
        popupWindow?.setAnimationStyle(R.style.TRM_ANIM_STYLE)
        // The listener is looked up at click time, so a later setItemClickListener still takes
        // effect, and a null listener ignores clicks.
        popupWindow?.setOnItemClickListener { view, index ->
            itemClickListener?.onItemClick(
                view,
                index
            )
        }
        // The !! throws NullPointerException if anchor is null.
        popupWindow?.showAtAnchor(anchor!!)
    }

    override fun onCreateActionView(): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_meeting_detail_action_provider, null, false)
        view.findViewById<Button>(R.id.btnAction).setOnClickListener {
            showPopup(it)
        }
        return view
    }

    override fun onPerformDefaultAction(): Boolean {
        return true
    }
}
