/*
 * Keeps a RecyclerView adapter in step with an ObservableArrayList. Every kind of change (whole
 * list, range changed, inserted, moved or removed) is answered with a full notifyDataSetChanged,
 * so the positions and counts passed in are never used.
 */
package com.valdavo.iofficemx.module.scheduling.fragment

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表变化时,刷新适配器
 */
class ListChangedCallback<T : Any>(private val adapter: RecyclerView.Adapter<*>) :
    ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
    /**
     * Register this on the same list the adapter reads from; sender is not checked, so even a null
     * sender triggers a full rebind.
     */
    override fun onChanged(sender: ObservableArrayList<T>?) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(
        sender: ObservableArrayList<T>?,
        positionStart: Int,
        itemCount: Int
    ) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeInserted(
        sender: ObservableArrayList<T>?,
        positionStart: Int,
        itemCount: Int
    ) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeMoved(
        sender: ObservableArrayList<T>?,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(
        sender: ObservableArrayList<T>?,
        positionStart: Int,
        itemCount: Int
    ) {
        adapter.notifyDataSetChanged()
    }
}
