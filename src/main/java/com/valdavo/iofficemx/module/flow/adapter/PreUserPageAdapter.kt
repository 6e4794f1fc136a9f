/*
 * Shows PreUser entries as data-bound rows, each with a selected or unselected tag icon. The base
 * adapter owns the item list and the click listener. This class builds view type 0 rows itself,
 * and on each bind it puts the item into the binding, forwards row clicks with the holder's
 * current adapter position, and picks the tag image from the item's isSelect flag.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.network.model.flow.PreUser
import cn.rongcloud.sealmeeting.BR

class PreUserPageAdapter(context: Context, items: List<PreUser>) : BaseRecyclerViewAdapter(context, items) {

    private fun handleItemClick(holder: RecyclerView.ViewHolder, v: View) {
        itemClickListener?.onItemClick(v, (holder as DataBindingViewHolder).adapterPosition)
    }

    /**
     * View type 0 gets the employee row layout inflated through data binding; every other view
     * type is left to the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.layout_preuser_emp_item, null, false, DataBindingUtil.getDefaultComponent())
            return DataBindingViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DataBindingViewHolder) {
            val item = items[position] as PreUser
            holder.binding.setVariable(BR.preUser, items[position])
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener {
                handleItemClick(holder, it)
            }
            val ivTag: ImageView = holder.binding.root.findViewById(R.id.ivSelectedTag)
            // Both branches set an image, so a recycled row never keeps the previous item's icon.
            if(item.isSelect){
                ivTag.setImageResource(R.mipmap.ic_widget_emp_selected)
            }else{
                ivTag.setImageResource(R.mipmap.ic_widget_emp_unselected)
            }
        }
    }
}
