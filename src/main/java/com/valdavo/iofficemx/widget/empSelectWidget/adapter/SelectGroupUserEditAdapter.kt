/*
 * Shows items as swipe-to-reveal rows that offer a main tap and a delete action, with no rename
 * action. View type 0 is inflated from layoutId with AppDataBindingComponent, and every other type
 * is left to BaseRecyclerViewAdapter. Each bind writes the item into the binding under variableId,
 * then connects the row's tap targets to itemClickListener and deleteListener.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.utils.databinding.AppDataBindingComponent

class SelectGroupUserEditAdapter<out T>(
    context:Context,
    items:List<T>,
    val layoutId:Int,
    val variableId:Int
) : BaseRecyclerViewAdapter(context, items) {

    /**
     * Receives the tapped view and the row's adapter position as read at click time, not the
     * position it was bound at.
     */
    var deleteListener: ((View, Int) -> Unit)? = null

    var hideSeparator: Boolean = true

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is DataBindingViewHolder) {
            viewHolder.binding.setVariable(variableId, items[position])
            viewHolder.binding.executePendingBindings()

            // The layout must provide swipeRevealLayout, rlMain and tvDelete, plus separator when
            // hideSeparator is false.
            val swipeRevealLayout = viewHolder.binding.root.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)

            viewHolder.binding.root.findViewById<View>(R.id.rlMain).setOnClickListener {
                itemClickListener?.onItemClick(it, viewHolder.adapterPosition)
            }
            viewHolder.binding.root.findViewById<View>(R.id.tvDelete).setOnClickListener {
                // The row is closed before deleteListener runs, so it does not stay swiped open.
                swipeRevealLayout.close(true)
                deleteListener?.invoke(it, viewHolder.adapterPosition)
            }

            if (!hideSeparator) {
                val separator = viewHolder.binding.root.findViewById<View>(R.id.separator)
                // With itemCount 3, only position 2 has its separator hidden.
                if (position == itemCount - 1) {
                    separator.visibility = View.GONE
                } else {
                    separator.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 0 is a regular item row
        return if (viewType == 0) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false, AppDataBindingComponent())
            DataBindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

}
