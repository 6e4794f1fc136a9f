/*
 * Turns each OutputField into a row that shows its desc and value. It reads the list it was given
 * at every bind and count, so rows follow that list's current contents; whoever changes the list
 * must notify the adapter.
 */
package com.valdavo.iofficemx.module.wage.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.wage.databinding.WageAdapterItemV2Binding
import com.valdavo.iofficemx.module.wage.network.model.OutputField

class WageV2Adapter(private val fields: List<OutputField>) :
    RecyclerView.Adapter<WageV2Adapter.MyViewHolder>() {

    class MyViewHolder(val binding: WageAdapterItemV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = WageAdapterItemV2Binding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position is always below fields.size, because getItemCount reads the same list.
        val field = fields[position]
        holder.binding.descText.text = field.desc
        holder.binding.valueText.text = field.value
    }

    override fun getItemCount(): Int {
        return fields.size
    }
}
