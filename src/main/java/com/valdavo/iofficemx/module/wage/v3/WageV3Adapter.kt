/*
 * Binds a fixed list of OutputField rows, writing each field's desc and value into the item
 * layout's two text views. The list is taken once in the constructor and never replaced, so
 * getItemCount and onBindViewHolder always read the same items. No click handling is attached to
 * these rows.
 */
package com.valdavo.iofficemx.module.wage.v3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.wage.databinding.WageAdapterItemV3Binding
import com.valdavo.iofficemx.module.wage.network.model.OutputField

class WageV3Adapter(private val items: List<OutputField>) :
    RecyclerView.Adapter<WageV3Adapter.MyViewHolder>() {

    class MyViewHolder(val binding: WageAdapterItemV3Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = WageAdapterItemV3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = items[position]
        holder.binding.descText.text = item.desc
        holder.binding.valueText.text = item.value
    }
}
