/*
 * Binds circulation items as rows that can each be ticked and opened. Tick state is kept in a map
 * keyed by item id rather than by position, so it survives removals and reordering that the
 * activity performs on the shared item list. The activity reads the ticked ids through
 * getCheckedItems, wipes them with clearChecked after a confirm and mutates getItems directly
 * before notifying.
 */
package com.valdavo.iofficemx.module.circulation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.databinding.CirculationAdapterSetConfirmItemBinding
import com.valdavo.iofficemx.network.model.circulation.ListItem

internal class CirculationSetConfirmAdapter(
    private val context: Context,
    private val items: MutableList<ListItem>
) : BaseRecyclerViewAdapter(context, items) {
    /**
     * An unticked row stays in the map with false rather than being removed, which is why
     * getCheckedItems filters on true.
     */
    private val checkedMap: ArrayMap<Int, Boolean> = ArrayMap()

    private var clickListener: BaseRecyclerViewAdapter.OnItemClickListener? = null

    /**
     * The listener is stored here, not handed to the base class, and only the root click handler
     * in onBindViewHolder uses it.
     */
    override fun setOnItemClickListener(listener: BaseRecyclerViewAdapter.OnItemClickListener?) {
        clickListener = listener
    }

    fun clearChecked() {
        checkedMap.clear()
    }

    /**
     * Returns only ids mapped to true, in a new list, so later changes to the map do not alter it.
     */
    fun getCheckedItems(): List<Int> {
        val checkedItems: MutableList<Int> = ArrayList()
        checkedMap.keys.forEach {
            if (checkedMap[it] == true) checkedItems.add(it)
        }
        return checkedItems
    }

    /**
     * Returns the live list itself; callers that change it must call the matching notify method.
     */
    fun getItems(): MutableList<ListItem> {
        return items
    }

    fun isChecked(id: Int): Boolean {
        // An id that was never ticked counts as unticked.
        return checkedMap[id] ?: false
    }

    fun setChecked(id: Int, isChecked: Boolean) {
        checkedMap[id] = isChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<CirculationAdapterSetConfirmItemBinding>(
                LayoutInflater.from(context),
                R.layout.circulation_adapter_set_confirm_item, parent, false
            )
            return MyViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MyViewHolder) {
            val item = items[position]
            viewHolder.binding.setItem(item)
            viewHolder.binding.executePendingBindings()

            // The checkbox is always set explicitly because holders are recycled; otherwise a
            // reused view would keep the previous row's tick.
            if (isChecked(item.id)) viewHolder.binding.checkbox.isChecked = true
            else viewHolder.binding.checkbox.isChecked = false

            // By the time this runs the checkbox has already toggled itself, so its new state is
            // stored as is.
            viewHolder.binding.checkbox.setOnClickListener {
                val isChecked = viewHolder.binding.checkbox.isChecked
                setChecked(item.id, isChecked)
            }
            // A tap on the content area flips both the checkbox view and the map entry, so both
            // stay in step.
            viewHolder.binding.contentContainer.setOnClickListener {
                val isChecked = viewHolder.binding.checkbox.isChecked
                // toggle check state
                viewHolder.binding.checkbox.isChecked = !isChecked
                setChecked(item.id, !isChecked)
            }

            viewHolder.binding.root.setOnClickListener {
                val listener = clickListener
                // The position is captured when the row is bound, which is why the activity
                // rebinds rows after removing any.
                listener?.onItemClick(it, position)
            }
        }

        // Unlike the member adapter, the base binding runs after this adapter's own binding.
        super.onBindViewHolder(viewHolder, position)
    }

    class MyViewHolder(val binding: CirculationAdapterSetConfirmItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
