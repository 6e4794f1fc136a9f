/*
 * Fills a grid of WorkItem cells using a caller-given layout and binding variable id, so one
 * adapter serves different cell layouts. Each bind sets the item on the binding, paints the cell's
 * rlImageBg with the item's status icon, and attaches listeners that report positions outward:
 * taps through the base class's itemClickListener, long presses through the optional (View, Int)
 * lambda.
 */
package com.valdavo.iofficemx.module.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.utils.databinding.AppDataBindingComponent
import app.message.WorkItem

class IndexWorkAdapter(
    context: Context,
    workItems: MutableList<WorkItem>,
    @LayoutRes val layoutId: Int,
    private val bindingVariableId: Int
) : BaseRecyclerViewAdapter(context, workItems) {

    /**
     * Used to load the status-icon drawable on every bind.
     */
    var context_: Context = context

    /**
     * The status icon for each position is read from this list.
     */
    val items_: MutableList<WorkItem> = workItems

    private var itemLongClickListener: ((View, Int) -> Unit)? = null

    fun setItemLongClickListener(listener: ((View, Int) -> Unit)?) {
        itemLongClickListener = listener
    }

    /**
     * Returns true in every case, consuming the long press even when no listener is set.
     */
    private fun onItemLongClick(position: Int, view: View): Boolean {
        if (itemLongClickListener != null)
            itemLongClickListener!!.invoke(view, position)
        return true
    }

    /**
     * Reads adapterPosition at click time rather than the bind-time position, so a row moved since
     * its last bind reports where it is now; the cast expects clicks only from data-binding rows.
     */
    private fun onItemClick(viewHolder: RecyclerView.ViewHolder, view: View?) {
        if (itemClickListener != null)
            itemClickListener!!.onItemClick(view, (viewHolder as DataBindingViewHolder).adapterPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DataBindingViewHolder) {
            // bindingVariableId must name a variable in layoutId's binding; otherwise setVariable
            // returns false and nothing is bound.
            holder.binding.setVariable(bindingVariableId, items[position])
            holder.binding.executePendingBindings()
            // This lambda captures the position as it was at bind time.
            holder.binding.root.setOnLongClickListener { v -> onItemLongClick(position, v) }
            holder.binding.root.setOnClickListener { v: View? -> onItemClick(holder, v) }
            // Every layout passed as layoutId needs a RelativeLayout with id rlImageBg, or this
            // lookup yields null and the assignment throws.
            holder.binding.root.findViewById<RelativeLayout>(R.id.rlImageBg)
                .background = context_.resources.getDrawable(
                    items_[position].getStatusIconRes(),
                    context_.theme
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 gets the data-binding cell; any other type is built by the base class.
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false,
                AppDataBindingComponent()
            )
            return DataBindingViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

}
