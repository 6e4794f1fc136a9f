/*
 * Binds schedule groups to list rows, turning each group's work entries into one text per weekday.
 * For view type 0 it inflates a data-binding layout, sorts the entries by the weekday of their
 * workDate, and binds the group name and the per-day texts. Entries that fall on the same weekday
 * are joined line by line through appendAdjustLabel.
 */
package com.valdavo.iofficemx.module.scheduling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.scheduling.SchedulingWorkGroup
import app.scheduling.SearchFilter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.scheduling.R
import cn.rongcloud.sealmeeting.BR
import java.util.Calendar

class SchedulingAdapter : BaseRecyclerViewAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 0 uses the data-binding row layout. Any other type is created by the base
        // adapter.
        if (viewType == 0) {
            // 加载自定义布局
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.adapter_scheduling_item, parent, false)
            return DataBindingViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if(holder is DataBindingViewHolder)
        {
            // The cast assumes every item is a SchedulingWorkGroup. One Calendar instance is
            // reused for all entries of the row.
            val data = items[position] as SchedulingWorkGroup
            val calendar = Calendar.getInstance()
            val searchNameGroup = SearchFilter()
            for(searchName in data.works)
            {
                calendar.time = searchName.workDate
                val day = calendar[Calendar.DAY_OF_WEEK]
                // Sunday is handled before the when and skips it with continue. The result is the
                // same as having a Sunday branch in the when.
                if(day == Calendar.SUNDAY)
                {
                    searchNameGroup.sunday = appendAdjustLabel(searchNameGroup.sunday,searchName.abbreName,searchName.adjust)
                    continue
                }
                when(day){
                    Calendar.MONDAY ->{
                        searchNameGroup.monday = appendAdjustLabel(searchNameGroup.monday,searchName.abbreName,searchName.adjust)
                    }
                    Calendar.TUESDAY ->{
                        searchNameGroup.tuesday = appendAdjustLabel(searchNameGroup.tuesday,searchName.abbreName,searchName.adjust)
                    }
                    Calendar.WEDNESDAY ->{
                        searchNameGroup.wednesday = appendAdjustLabel(searchNameGroup.wednesday,searchName.abbreName,searchName.adjust)
                    }
                    Calendar.THURSDAY ->{
                        searchNameGroup.thursday = appendAdjustLabel(searchNameGroup.thursday,searchName.abbreName,searchName.adjust)
                    }
                    Calendar.FRIDAY ->{
                        searchNameGroup.friday = appendAdjustLabel(searchNameGroup.friday,searchName.abbreName,searchName.adjust)
                    }
                    Calendar.SATURDAY ->{
                        searchNameGroup.saturday= appendAdjustLabel(searchNameGroup.saturday,searchName.abbreName,searchName.adjust)

                    }
                }
            }
            holder.binding.setVariable(BR.title, data.name)
            holder.binding.setVariable(BR.item, searchNameGroup)
            holder.binding.executePendingBindings()

            // adapterPosition is read at click time, so the listener reports the row's current
            // position rather than the position it was bound at.
            holder.binding.root.setOnClickListener {
                    itemClickListener?.onItemClick(it, holder.adapterPosition)
            }
        }
    }

    /**
     * Appends abbreName as a new line of text and marks it with (调) when adjust is true. Every
     * existing (调) is removed from text first, so only the newest entry can keep the marker. For
     * example, "", A, true gives A(调). Then A(调), B, true gives A, a newline, then B(调). Then that
     * text with C, false gives A, B and C on three lines with no marker.
     */
    fun appendAdjustLabel(text: String, abbreName: String, adjust: Boolean): String {
        var text = text
        // 先去掉已有的"(调)"标记
        val adjustedLabel = "(调)"
        if (text.contains(adjustedLabel)) {
            text = text.replace(adjustedLabel, "")
        }
        val adjustSymbol = if (adjust) "(调)" else ""
        return if (text.isEmpty()) {
            // 原文为空时只显示班次简称
            abbreName + adjustSymbol
        } else {
            "$text\n$abbreName$adjustSymbol"
        }
    }

    /**
     * 构造方法
     */
    constructor(ctx: Context, items: MutableList<SchedulingWorkGroup>) : super(ctx, items)
}
