/*
 * Binds each list item to a data-binding row. View type 0 inflates layoutId into a
 * DataBindingViewHolder, and BaseRecyclerViewAdapter builds every other view type. Each bound row
 * gets its item on variableId, forwards clicks to itemClickListener and can have its separator
 * toggled.
 */
package com.valdavo.iofficemx.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

open class ListAdapter<T>(  context: Context,
                       items: List<T>,
                       private val layoutId: Int,
                       private val variableId: Int) : BaseRecyclerViewAdapter(context, items) {

    /**
     * When false, the view with id separator is hidden on the row at the adapter's last position
     * and shown on every other row; when true its visibility is left untouched.
     */
    var showSeparator = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
            DataBindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DataBindingViewHolder) {
            holder.binding.setVariable(variableId, items[position])
            holder.binding.executePendingBindings()
            // adapterPosition is read at click time, so the position reported follows later
            // inserts or removals.
            holder.binding.root.setOnClickListener { itemClickListener?.onItemClick(it, holder.adapterPosition) }

            if (!showSeparator) {
                val separator = holder.binding.root.findViewById<View>(R.id.separator)
                if (position == itemCount - 1) {
                    separator?.visibility = View.GONE
                } else {
                    separator?.visibility = View.VISIBLE
                }
            }
        }
    }
}
