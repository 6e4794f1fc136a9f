/*
 * Shows discussion entries using the generated view binding for the discussion item layout. View
 * type 0 rows get a MyHolder whose name, time and content views are filled from a FlowDiscussItem.
 * The time text comes from getTimeString(showTime). All other view types are created and bound
 * only by BaseRecyclerViewAdapter.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.module.flow.bean.FlowDiscussItem
import com.valdavo.iofficemx.module.flow.databinding.FlowAdapterDiscussItemBinding

class FlowDiscussAdapter(context: Context, items: List<FlowDiscussItem>, val showTime: Boolean): BaseRecyclerViewAdapter(context, items) {

    class MyHolder(val binding: FlowAdapterDiscussItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        /**
         * Only type 0 rows hold a FlowDiscussItem and a MyHolder, so both casts rely on the base
         * class's view-type choice.
         */
        if (getItemViewType(i) == 0) {
            val item = items[i] as FlowDiscussItem
            (viewHolder as MyHolder).binding.nameView.text = item.userName ?: ""
            viewHolder.binding.timeView.text = item.getTimeString(showTime)
            viewHolder.binding.contentView.text = item.discussContent ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Inflates with the adapter's own context instead of parent.context.
            val layoutInflater = LayoutInflater.from(context)
            val binding = FlowAdapterDiscussItemBinding.inflate(layoutInflater, parent, false)
            MyHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
