/*
 * Backs a reorderable settings list of WorkItem rows, where each row shows the item's status icon
 * and a checkbox that flips the item's enabled flag in place. Rows are inflated through data
 * binding with the app's binding component. A long press hands the row's holder to the registered
 * ItemDragListener to start a drag, and the ItemTouchAdapter callbacks then swap or remove entries
 * in `items` and notify the RecyclerView. Toggled flags live in the WorkItem objects themselves,
 * so getItems shows them.
 */
package com.valdavo.iofficemx.module.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.utils.databinding.AppDataBindingComponent
import app.message.WorkItem
import touch.ItemDragListener
import touch.ItemTouchAdapter
import java.util.Collections

class IndexAppSettingAdapter(context: Context?, dataList: MutableList<WorkItem>) :
    BaseRecyclerViewAdapter(context, dataList), ItemTouchAdapter {

    /**
     * Binding and getItems read this list, while the move and dismiss callbacks act on the base
     * class's `items`.
     */
    private var dataList: MutableList<WorkItem> = dataList

    private var dragListener: ItemDragListener? = null

    /**
     * Returns the live list rather than a copy, so callers see enabled flags changed through the
     * checkboxes.
     */
    fun getItems(): List<WorkItem> {
        return dataList
    }

    fun setDragListener(dragListener: ItemDragListener?) {
        this.dragListener = dragListener
    }

    /**
     * Notifies only the removed row, so the rows after it shift up by one without a full rebind;
     * an out-of-range position throws from removeAt.
     */
    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Collections.swap exchanges just the two entries, so a move from 0 to 2 on [A, B, C] gives
     * [C, B, A]; returning true reports the move as accepted.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only data-binding rows are filled here; other view types get only the base class call
        // above.
        if (holder is DataBindingViewHolder) {
            val item = dataList[position]
            // Forces the binding to run now so the views hold this item's values before the icon
            // and checkbox are set below.
            holder.binding.setVariable(147, item)
            holder.binding.executePendingBindings()
            // Set on every bind so the lambda captures the holder currently showing this row.
            holder.binding.root.setOnLongClickListener { v: View? -> onItemLongClick(holder, v) }

            val context = holder.binding.root.context
            // 设置图片
            val rlImageBg = holder.binding.root.findViewById<RelativeLayout>(R.id.rlImageBg)
            rlImageBg.background = context.resources.getDrawable(
                item.getStatusIconRes(),
                context.theme
            )
            // 设置选择框
            val checkBox = holder.binding.root.findViewById<ImageView>(R.id.checkBox)
            // The lambda captures this item and checkbox, so a recycled row gets a new lambda for
            // its new item on the next bind.
            checkBox.setOnClickListener { v: View? -> onCheckClick(item, checkBox, context, v) }
            // The drawable is picked from the stored flag on every bind because a recycled
            // checkbox keeps the background its previous item left.
            if (item.enabled) {
                checkBox.background = context.resources.getDrawable(
                    R.drawable.ic_svg_selector_checkbox_on,
                    context.theme
                )
            }
            else {
                checkBox.background = context.resources.getDrawable(
                    R.drawable.ic_svg_selector_checkbox_off,
                    context.theme
                )
            }
        }
    }

    /**
     * View type 0 gets the data-binding row; any other type is built by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_index_app_setting,
                parent,
                false,
                AppDataBindingComponent()
            )
            return DataBindingViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Starts a drag only when a listener is set, and returns false so the long click is reported
     * as not consumed.
     */
    private fun onItemLongClick(viewHolder: RecyclerView.ViewHolder, view: View?): Boolean {
        // 开始拖拽操作
        if (dragListener != null) {
            dragListener!!.onItemDrag(viewHolder)
        }
        return false
    }

    /**
     * Flips the flag on the shared WorkItem and redraws only this checkbox without notifying the
     * adapter; an enabled item becomes disabled and shows the off drawable.
     */
    private fun onCheckClick(item: WorkItem, checkBox: ImageView, context: Context, view: View?) {
        item.enabled = !item.enabled
        if (item.enabled) {
            checkBox.background = context.resources.getDrawable(
                R.drawable.ic_svg_selector_checkbox_on,
                context.theme
            )
        }
        else {
            checkBox.background = context.resources.getDrawable(
                R.drawable.ic_svg_selector_checkbox_off,
                context.theme
            )
        }
    }

}
