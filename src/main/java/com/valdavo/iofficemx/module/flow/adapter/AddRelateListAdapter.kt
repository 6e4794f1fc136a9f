/*
 * Shows a list of generic items through a data-binding layout on top of BaseRecyclerViewAdapter,
 * with a checkbox in each row. For view type 0, onCreateViewHolder inflates layoutId, and
 * onBindViewHolder pushes the item into variableId, wires row clicks to the base
 * itemClickListener, adjusts the separator and reports checkbox changes. Other view types are
 * created and bound by the base class alone. setOnCheckClickListener must be called before any
 * checkbox in a bound row changes state.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.R.id as ResourceIds
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R.id as FlowIds

class AddRelateListAdapter<T>(
        context: Context, items: List<T>,
        private val layoutId: Int, private val variableId: Int
) : BaseRecyclerViewAdapter(context, items) {

    /**
     * When false, every bound row shows its separator except the last one. When true, the
     * separator keeps whatever visibility the layout gives it.
     */
    var showSeparator = true

    /**
     * Gets the row position captured at bind time, not an item id, plus the new checked state.
     * Reading it before it is assigned throws, because it is lateinit.
     */
    lateinit var mCheckClickListener: (id: Int, isChecked: Boolean) -> Unit

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(vh, position)
        if (vh is DataBindingViewHolder) {
            vh.binding.setVariable(variableId, items[position])
            // Flushes the binding now, so a recycled row shows the new item at once instead of on
            // the next frame.
            vh.binding.executePendingBindings()

            vh.binding.root.setOnClickListener { v ->
                itemClickListener?.onItemClick(v, vh.adapterPosition)
            }

            if (!showSeparator) {
                val sepLine = vh.binding.root.findViewById<View>(ResourceIds.separator)
                // Example: with 5 items, position 4 hides its separator and positions 0 to 3 show
                // it. Setting VISIBLE on the other rows undoes a GONE left on a recycled holder.
                if (position == itemCount - 1) {
                    sepLine?.visibility = View.GONE
                } else {
                    sepLine?.visibility = View.VISIBLE
                }
            }

            // Every row layout must contain this checkbox id. The result is used without a null
            // check, so a missing view fails here.
            val checkBox = vh.binding.root.findViewById<CheckBox>(FlowIds.btnIsSelectEd)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                mCheckClickListener.invoke(position, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 0 uses the caller's layout. Any other type falls through to the base adapter's
        // own holders.
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
            DataBindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    fun setOnCheckClickListener(listener: (id: Int, isChecked: Boolean) -> Unit) {
        mCheckClickListener = listener
    }
}
