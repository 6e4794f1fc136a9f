/*
 * Adapter for the week grid: it binds each DayItem into the adapter_week_view_item layout through
 * data binding and forwards taps to the base adapter's itemClickListener.
 */
package com.valdavo.iofficemx.module.scheduling.view.weekView

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.scheduling.R
import app.scheduling.DayItem

class WeekViewAdapter(context: Context, items: List<DayItem>) : BaseRecyclerViewAdapter(context, items) {
    @JvmField
    var clickable = true

    /**
     * Only replaces the list and does not notify, so callers must call notifyDataSetChanged
     * afterwards, as WeekView does.
     */
    fun updateItems(items: List<DayItem>) {
        this.items.clear()
        this.items = items
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DataBindingViewHolder) {
            holder.binding.setVariable(BR.dayItem, items[position])
            holder.binding.executePendingBindings()

            // Reads adapterPosition at tap time rather than the bound position, so the reported
            // index follows later moves of the holder.
            holder.binding.root.setOnClickListener {
                itemClickListener?.onItemClick(it, holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 0 gets the day layout; any other type falls back to the base adapter.
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                    R.layout.adapter_week_view_item, parent, false)
            return DataBindingViewHolder(binding)
        }

        return super.onCreateViewHolder(parent, viewType)
    }
}
