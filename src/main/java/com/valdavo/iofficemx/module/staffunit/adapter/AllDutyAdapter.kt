/*
 * Renders each duty group as one row holding its own nested vertical list of duty entries, with a
 * heading built from the adapter's date. The fragment that owns this adapter updates date when the
 * calendar moves. Rows bound after that show the new day, because every bind builds a fresh
 * heading model from the current value. The first row shows the heading and hides the spacer, and
 * every other row does the reverse.
 */
package com.valdavo.iofficemx.module.staffunit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.activity.DutyRecordListActivity
import com.valdavo.iofficemx.module.staffunit.model.AllDutyItemModel
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel
import app.util.DateTimeHelper
import java.util.Date

class AllDutyAdapter(context: Context, items: List<List<StaffUnitUserDetailModel>>, var date: Date) : BaseRecyclerViewAdapter(context, items) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is DataBindingViewHolder) {
            // A new model is built on each bind, so the heading reflects date as it is at bind
            // time, formatted with the pattern given here.
            viewHolder.binding.setVariable(BR.item, AllDutyItemModel(DateTimeHelper.convertToString(date, "MM月dd日行政值班")))
            viewHolder.binding.executePendingBindings()
            val rlInterval: View = viewHolder.binding.root.findViewById(R.id.rlinterval)
            val rlHeader: View = viewHolder.binding.root.findViewById(R.id.rlHeader)
            // Row 0 carries the heading and the record link, while later rows only get a spacer.
            // Three groups therefore show one heading above three nested lists.
            if (position == 0) {
                rlInterval.visibility = View.GONE
                rlHeader.visibility = View.VISIBLE
            } else {
                rlInterval.visibility = View.VISIBLE
                rlHeader.visibility = View.GONE
            }

            val tvDutyRecord: View? = viewHolder.binding.root.findViewById(R.id.tvDutyRecord)
            tvDutyRecord?.run {
                // The listener reads date when tapped, not when bound. It opens the record list
                // for whatever day the adapter holds at that moment, formatted as yyyy-MM-dd.
                setOnClickListener {
                    DutyRecordListActivity.start(context, DateTimeHelper.convertToString(date, "yyyy-MM-dd"))
                }
            }

            val recyclerView: RecyclerView = viewHolder.binding.root.findViewById(R.id.recyclerView)
            // The layout manager and nested adapter are set again on every bind so that a recycled
            // row shows the group at its new position.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = SimpleDataBindingAdapter(items[position] as List<StaffUnitUserDetailModel>, R.layout.item_all_duty, BR.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 gets the data-binding row that the bind step expects. Other types go to
            // the base adapter, and the bind step fills only rows that are DataBindingViewHolder.
            0 -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_all_duty_recyclerview, parent, false, DataBindingUtil.getDefaultComponent())
                DataBindingViewHolder(binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
