/*
 * Binds a list into RecyclerView rows through data binding. Each row inflates one layout and
 * receives its item under one binding variable, plus any extra variables. Clicks, long clicks and
 * bind events go to the listeners set on the adapter. setItems replaces the list and redraws every
 * row. A non-null DataBindingComponent switches inflation to the overload that takes it.
 */
package com.valdavo.iofficemx.common.utils.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import java.util.Objects

/**
 * 统一处理Adapter
 *
 */
class SimpleDataBindingAdapter<T>(
    private var items: List<T?>?,
    @get:JvmName("getLayoutId")
    val layoutId: Int,
    @get:JvmName("getVariableId")
    val variableId: Int
) : RecyclerView.Adapter<DataBindingViewHolder>() {
    /**
     * Click callbacks receive the row view and the adapter position from the most recent bind of
     * that holder.
     */
    private var onItemClickListener: ((View, Int) -> Unit)? = null
    private var onBindListener: ((View, Int) -> Unit)? = null
    private var itemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: ((View, Int) -> Unit)? = null
    var dataBindingComponent: DataBindingComponent? = null

    // 额外的BindingVariable
    var extraVariables: List<Objects>? = null
    /**
     * Matched by index with extraVariables, so entry i of this list names the binding variable
     * that gets entry i of that list.
     */
    var extraVariableIds: List<Int>? = null

    /**
     * Same as the primary constructor, but inflation goes through the given DataBindingComponent.
     */
    constructor(
        itemList: List<T?>?,
        @LayoutRes layoutId: Int,
        variableId: Int,
        dataBindingComponent: DataBindingComponent?
    ) : this(itemList, layoutId, variableId) {
        this.dataBindingComponent = dataBindingComponent
    }

    /**
     * A null list counts as empty, so no row is bound and onBindViewHolder never dereferences a
     * null list.
     */
    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    fun getItems(): List<T>? {
        return items as List<T>?

    }

    /**
     * A full-data-set notification rebinds all visible rows, whatever changed.
     */
    fun setItems(items: List<T?>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The bind listener runs before the variables are set, so it sees the view with the data of
     * the row previously bound to it.
     */
    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        if (onBindListener != null) {
            onBindListener!!(holder.itemView, position)
        }

        holder.binding.setVariable(this.variableId, items!![position])

        if (extraVariables != null && extraVariableIds != null) {
            for (i in extraVariables!!.indices) {
                holder.binding.setVariable(extraVariableIds!![i], extraVariables!![i])
            }
        }

        // Applies the new variables now rather than on the next frame, so the row is measured with
        // this item's data.
        holder.binding.executePendingBindings()

        // Returning false leaves the long press unconsumed, so releasing it can still fire the
        // click listener.
        holder.itemView.setOnLongClickListener { view ->
            if (onItemLongClickListener != null) {
                onItemLongClickListener!!.invoke(view, position)
            }
            false
        }


        // The lambda click listener takes precedence; the OnItemClickListener interface is used
        // only when no lambda is set.
        holder.itemView.setOnClickListener { view ->
            if (onItemClickListener != null)
                onItemClickListener!!.invoke(view, position)
            else if (itemClickListener != null)
                itemClickListener!!.onItemClick(view, position)
        }


    }

    /**
     * The row is inflated with parent for layout params but not attached, because RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: ViewDataBinding?
        if (dataBindingComponent != null) {
            binding =
                DataBindingUtil.inflate(layoutInflater, layoutId, parent, false, dataBindingComponent)
        } else {
            binding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false)
        }

        return DataBindingViewHolder(binding!!)
    }

     fun setOnItemClickListener(onItemClickListener: (View, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

     fun setOnBindListener(onBindListener: ((View, Int) -> Unit)?) {
        this.onBindListener = onBindListener
    }

     fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

     fun setOnItemLongClickListener(onItemLongClickListener: ((View, Int) -> Unit)?) {
        this.onItemLongClickListener = onItemLongClickListener
    }
}
