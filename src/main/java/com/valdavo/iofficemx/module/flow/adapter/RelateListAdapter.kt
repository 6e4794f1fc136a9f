/*
 * Generic data-bound list adapter whose caller supplies the row layout and the binding variable
 * id. Each bound row gets its item set into that variable. A click is forwarded to the base
 * adapter's listener, and a long press goes to a registered callback with the row's position. An
 * optional mode hides the separator view on the last row.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

open class RelateListAdapter<T>(context: Context, items: List<T>, val layoutResId: Int, val variableId: Int) :
    BaseRecyclerViewAdapter(context, items) {

    /**
     * When false, the row at itemCount - 1 hides its separator view and every other row shows it;
     * with 5 items, row 4 hides it and rows 0 to 3 show it.
     */
    var keepSeparators = true

    private fun handleItemClick(holder: RecyclerView.ViewHolder, v: View) {
        itemClickListener?.onItemClick(v, (holder as DataBindingViewHolder).adapterPosition)
    }

    private fun handleItemLongClick(position: Int, v: View): Boolean {
        mLongClickListener(position)
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }

    /**
     * Must be set through registerLongClickListener before any row is long-pressed, because
     * reading an unset lateinit property throws.
     */
    lateinit var mLongClickListener: (Int) -> Unit

    fun registerLongClickListener(listener: (Int) -> Unit) {
        mLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                layoutResId, parent, false)
            return DataBindingViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DataBindingViewHolder) {
            holder.binding.setVariable(variableId, items[position])
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener {
                handleItemClick(holder, it)
            }
            if (!keepSeparators) {
                holder.binding.root.findViewById<View>(R.id.separator)?.let {
                    if (position == itemCount - 1) {
                        it.visibility = View.GONE
                    } else {
                        // Reset to visible because holders are reused; a holder that once showed
                        // the last row would otherwise keep its separator hidden.
                        it.visibility = View.VISIBLE
                    }
                }
            }
            holder.binding.root.setOnLongClickListener {
                handleItemLongClick(position, it)
            }
        }
    }
}
