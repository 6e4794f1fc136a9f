/*
 * Lists WorkflowStep items through a data-binding layout, setting each step on variableId. A click
 * on a row goes to listener.onItemClick, and a click on its employee-selection view goes to
 * listener.onSelectEmployeeClick. Both receive the position captured at bind time.
 * bindingComponent, when set before rows are created, is used for inflation.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.flow.WorkflowStep
import app.jsbridge.ItemClickListener
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R.id as FlowIds

class PreSelectAdapter(val items: List<WorkflowStep>, private val layoutId: Int, private val variableId: Int,
                       private var listener: ItemClickListener):
        RecyclerView.Adapter<DataBindingViewHolder>() {

    /**
     * Used only in onCreateViewHolder, so setting it after rows exist affects only rows inflated
     * later.
     */
    var bindingComponent: DataBindingComponent? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.binding.setVariable(variableId, items[position])
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // Uses the position captured in this bind, which can be stale if the list changes
            // without the row being rebound.
            listener.onItemClick(it, position)
        }

        // Every row layout must contain a TextView with this id. The result is used without a null
        // check.
        holder.itemView.findViewById<TextView>(FlowIds.btnSelectEmployee).setOnClickListener {
            listener.onSelectEmployeeClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val component = bindingComponent
        // Same inflation choice as the other adapters: the custom component when set, the default
        // otherwise.
        val binding: ViewDataBinding = if (component != null) {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false, component)
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        }
        return DataBindingViewHolder(binding)
    }
}
