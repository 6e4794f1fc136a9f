/*
 * Shows a list of items as swipe-to-reveal rows, where each row has a main tap, a delete action
 * and a rename action. onCreateViewHolder inflates layoutId through data binding for view type 0
 * and hands any other view type to the base adapter. onBindViewHolder puts the item into the
 * binding under variableId and connects the three tap targets to itemClickListener, deleteListener
 * and renameListener.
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

/**
 * The layout at layoutId needs views with the ids swipeRevealLayout, rlMain, tvDelete and
 * tvReName, plus separator when hideSeparator is false, because binding looks each one up by id.
 */
class SelectGroupEditAdapter<out T>(
        context:Context,
        items:List<T>,
        val layoutId:Int,
        val variableId:Int,
        ) : BaseRecyclerViewAdapter(context, items) {

    var deleteListener: ((View, Int) -> Unit)? = null
    var renameListener: ((View, Int) -> Unit)? = null
    /**
     * While this is true, binding never touches the separator, so it keeps the visibility the
     * layout gives it.
     */
    var hideSeparator: Boolean = true

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is DataBindingViewHolder) {
            viewHolder.binding.setVariable(variableId, items[position])
            viewHolder.binding.executePendingBindings()

            val swipeRevealLayout = viewHolder.binding.root.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)

            // Listeners are set again on every bind, which replaces the ones from the row's
            // previous item. At click time they read adapterPosition, which can be
            // RecyclerView.NO_POSITION if the row has been removed.
            viewHolder.binding.root.findViewById<View>(R.id.rlMain).setOnClickListener {
                itemClickListener?.onItemClick(it, viewHolder.adapterPosition)
            }
            viewHolder.binding.root.findViewById<View>(R.id.tvDelete).setOnClickListener {
                // The row is closed before the callback runs, so it does not stay swiped open.
                swipeRevealLayout.close(true)
                deleteListener?.invoke(it, viewHolder.adapterPosition)
            }
            viewHolder.binding.root.findViewById<View>(R.id.tvReName).setOnClickListener {
                swipeRevealLayout.close(true)
                renameListener?.invoke(it, viewHolder.adapterPosition)
            }

            if (!hideSeparator) {
                val separator = viewHolder.binding.root.findViewById<View>(R.id.separator)
                // Only the last row hides its separator: with 5 items, position 4 gets GONE and
                // positions 0 to 3 get VISIBLE.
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
