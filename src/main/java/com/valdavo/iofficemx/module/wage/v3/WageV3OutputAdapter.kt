/*
 * Lists WageV3Output headers, filling title, time, employee and department name for each row, and
 * reports row taps to itemClickListener by position. The activity sets the listener and maps the
 * position back to its own output list.
 */
package com.valdavo.iofficemx.module.wage.v3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.wage.databinding.WageAdapterOutputItemV3Binding

class WageV3OutputAdapter(private val items: List<WageV3Output>) :
    RecyclerView.Adapter<WageV3OutputAdapter.MyViewHolder>() {

    /**
     * While this is null, row taps do nothing.
     */
    var itemClickListener: ((Int) -> Unit)? = null

    class MyViewHolder(val binding: WageAdapterOutputItemV3Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = WageAdapterOutputItemV3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = items[position]
        holder.binding.titleText.text = item.title
        holder.binding.timeText.text = item.time
        holder.binding.employeeText.text = item.employee
        holder.binding.depNameText.text = item.depName

        // The position is captured at bind time, and the activity's full notifyDataSetChanged
        // rebinds every row, so the captured positions match the list after each refresh.
        holder.binding.root.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }
}
