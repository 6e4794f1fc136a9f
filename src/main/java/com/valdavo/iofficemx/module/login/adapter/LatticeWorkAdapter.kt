/*
 * Binds each ModuleItem in a RecyclerView list to a layout and binding variable chosen by the
 * caller, and passes row taps to the item click listener it inherits. onCreateViewHolder inflates
 * layoutId into a DataBindingViewHolder for view type 0. onBindViewHolder then puts the item at
 * that position into the binding and attaches a click handler. Other view types and other holder
 * classes are left to BaseRecyclerViewAdapter.
 */
package com.valdavo.iofficemx.module.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.message.ModuleItem
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.utils.databinding.AppDataBindingComponent

/**
 * <p/>模块：com.valdavo.iofficemx.module.login.adapter.LatticeWorkAdapter.kt
 */
class LatticeWorkAdapter(
    context: Context,
    items: List<ModuleItem>,
    private val layoutId: Int,
    private val variableId: Int
) :
    BaseRecyclerViewAdapter(context, items) {
    /**
     * Holds the same list given to the parent, so a bind position indexes it directly, and a
     * position past its end throws.
     */
    private val moduleItems = items
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The parent bind runs for every holder first, and only data-binding holders then receive
        // the item.
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is DataBindingViewHolder) {
            (viewHolder as DataBindingViewHolder).binding.setVariable(
                variableId,
                moduleItems[position]
            )
            (viewHolder as DataBindingViewHolder).binding.executePendingBindings()
            (viewHolder as DataBindingViewHolder).binding.root
                .setOnClickListener { view ->
                    if (itemClickListener != null) itemClickListener!!.onItemClick(
                        view,
                        (viewHolder as DataBindingViewHolder).adapterPosition
                    )
                }
        }
    }

    /**
     * Only view type 0 gets the data-binding layout here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 为 0 时使用 layoutId 布局，其余交给父类处理
        return if (viewType == 0) {
            // attachToParent is false because RecyclerView adds the row view itself, and
            // AppDataBindingComponent is passed as this binding's DataBindingComponent.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false, AppDataBindingComponent()
            )
            DataBindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
