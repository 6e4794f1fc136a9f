/*
 * A section with no header or footer that lists CarScheduleListModel items in the user layout.
 * Each row binds its item to scheduleModel. The row count always equals the list size. Every row
 * gets a click listener that calls an empty handler.
 */
package com.valdavo.iofficemx.module.carManage.adapter

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel
import app.section.BaseSection

class CarScheduleUserAdapter(
    val context: Context,
    val items: List<CarScheduleListModel>,
    layoutRes: Int = R.layout.item_car_manage_user
) : BaseSection("", layoutRes) {

    init {
        // Turning off both header and footer means adapter positions map directly onto items
        // indexes.
        setHasHeader(false)
        setHasFooter(false)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.bind<ViewDataBinding>(view!!)!!
        return DataBindingViewHolder(binding)
    }

    override fun getContentItemsTotal(): Int = items.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBinding = (holder as DataBindingViewHolder).binding
        dataBinding.setVariable(BR.scheduleModel, items[position])
        // Executes bindings immediately so a reused view reflects the new item before it is drawn.
        dataBinding.executePendingBindings()
        dataBinding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {

    }
}
