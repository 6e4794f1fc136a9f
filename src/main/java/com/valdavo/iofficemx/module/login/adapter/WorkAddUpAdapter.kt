/*
 * Binds ModuleItem rows to a layout given by the caller, whose binding variable receives each
 * item, and reports taps through the inherited item click listener. The flow matches a standard
 * data-binding adapter: view type 0 is inflated into a DataBindingViewHolder, and binding fills
 * variableId, flushes it at once and sets the click handler. Other view types and holders go to
 * BaseRecyclerViewAdapter.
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
 * <p/>模块：com.valdavo.iofficemx.module.login.adapter.WorkAddUpAdapter.kt
 */
class WorkAddUpAdapter(context: Context, items: List<ModuleItem>, private val layoutId: Int, private val variableId: Int) :
    BaseRecyclerViewAdapter(context, items) {
    /**
     * Declared without an initializer and assigned in the init block below, so it holds the
     * constructor's list before any bind call.
     */
    private val moduleItems: List<ModuleItem>
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Holders that are not DataBindingViewHolder keep only what the parent bind did.
        if (viewHolder is DataBindingViewHolder) {
            (viewHolder as DataBindingViewHolder).binding.setVariable(variableId, moduleItems[position])
            (viewHolder as DataBindingViewHolder).binding.executePendingBindings()
            (viewHolder as DataBindingViewHolder).binding.root.setOnClickListener {
                // Reads adapterPosition when the tap happens, so a row that has moved since
                // binding reports its current index; with no listener the tap is ignored.
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    it,
                    (viewHolder as DataBindingViewHolder).adapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 为 0 时使用 layoutId 布局，其余交给父类处理
        return if (viewType == 0) {
            // Passing false for attachToParent leaves adding the view to RecyclerView.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false, AppDataBindingComponent()
            )
            DataBindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    init {
        moduleItems = items
    }
}
