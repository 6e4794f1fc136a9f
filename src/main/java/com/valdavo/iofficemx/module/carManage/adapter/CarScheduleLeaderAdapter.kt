/*
 * Shows one squad leader's car schedules as a collapsible RecyclerView section with a data-bound
 * header and one row per schedule. The header binds the section's own header state, and a click on
 * it flips the expanded flag and then calls any headerClickListener. getContentItemsTotal reads
 * that flag each time it is called, so the visible row count changes only when the count is read
 * again after a toggle.
 */
package com.valdavo.iofficemx.module.carManage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarScheduleSquadLeader
import app.section.BaseSection

class CarScheduleLeaderAdapter(
    val context: Context,
    val squadLeader: CarScheduleSquadLeader,
    title: String,
    layoutRes: Int = R.layout.item_car_manage_leader
) : BaseSection(title, layoutRes) {

    init {
        // The header count is set only here, from the list size at construction, so later changes
        // to carSchedules do not update it.
        header.setCount(squadLeader.carSchedules.size)
        setHasFooter(false)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(view!!.context), R.layout.section_car_manage_leader_header, null, false)
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.bind<ViewDataBinding>(view!!)!!
        return DataBindingViewHolder(binding)
    }

    // Children are only counted while the section is expanded
    override fun getContentItemsTotal(): Int = when {
        header.isExpanded() -> squadLeader.carSchedules.size
        else -> 0
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val dataBinding = (holder as DataBindingViewHolder).binding
        // The header binds the section state, not the leader, so its layout reads the title and
        // expanded flag from that header.
        dataBinding.setVariable(BR.sectionModel, header)
        // Applying bindings now keeps a recycled header from showing the previous state for a
        // frame.
        dataBinding.executePendingBindings()
        dataBinding.root.setOnClickListener {
            onHeaderClick(this, it)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBinding = (holder as DataBindingViewHolder).binding
        dataBinding.setVariable(BR.scheduleModel, squadLeader.carSchedules[position])
        dataBinding.executePendingBindings()
        dataBinding.root.setOnClickListener { onChildClick(it) }
    }

    private fun onChildClick(view: View) {
    }

    private fun onHeaderClick(adapter: CarScheduleLeaderAdapter, view: View) {
        // For example, an expanded header over 3 schedules collapses and the content count drops
        // from 3 to 0; clicking again brings it back to 3.
        adapter.header.setExpanded(!adapter.header.isExpanded())
        adapter.headerClickListener?.invoke(view)
    }
}
