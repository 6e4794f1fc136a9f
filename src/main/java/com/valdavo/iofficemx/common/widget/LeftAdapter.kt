/*
 * Adapts a list of strings to text rows of a fixed width, each reporting its position through
 * onItemClickListener when tapped.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.databinding.CommomScrollExcelFormBinding

class LeftAdapter(private val context: Context, private val items: List<String>, private val itemWidth: Int): RecyclerView.Adapter<LeftAdapter.LeftViewHolder>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null


    override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
        val item = items[position]
        // Each bind resets the row width to itemWidth and the height to wrap its text, and
        // textSize takes the 16 in sp.
        holder.binding.textView.layoutParams = FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        holder.binding.textView.text = item
        holder.binding.textView.textSize = 16F
        // The listener is replaced on each bind and reports the position the row was bound at.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
        return LeftViewHolder(CommomScrollExcelFormBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class LeftViewHolder(val binding: CommomScrollExcelFormBinding) : RecyclerView.ViewHolder(binding.root)
}
