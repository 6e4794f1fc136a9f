/*
 * Binds each row of a scrolling table. Every row is a list of cell strings, and each cell is
 * inflated into a text view whose width comes from a per-column map. A tap on a cell reports its
 * column and row, and a bound-cell hook lets the caller adjust each cell view after it is built.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.databinding.CommomScrollExcelFormBinding
import com.valdavo.iofficemx.common.databinding.CommomScrollExcelRowBinding

class RightAdapter(
    private val context: Context,
    private val items: List<List<String>>,
    private val widthMap: ArrayMap<Int, Int>
) :
    RecyclerView.Adapter<RightAdapter.RightViewHolder>() {

    var onItemClick: ((Int, Int) -> Unit)? = null
    var onCellBound: ((Int, Int, View) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RightViewHolder, position: Int) {
        // Cells are rebuilt on every bind rather than reused, so clearing first keeps a recycled
        // row from collecting a second set of cells.
        holder.binding.rowView.removeAllViews()
        items[position].forEachIndexed { index, s ->
            val binding = CommomScrollExcelFormBinding.inflate(LayoutInflater.from(context))
            val layoutParams =
                FrameLayout.LayoutParams(widthMap[index] ?: 0, FrameLayout.LayoutParams.WRAP_CONTENT)
            binding.textView.layoutParams = layoutParams
            binding.textView.text = s
            binding.textView.textSize = 16f
            holder.binding.rowView.addView(binding.root)
            binding.root.setOnClickListener {
                onItemClick?.invoke(index, position)
            }
            // Runs after the click listener is set, so the caller sees the finished cell and can
            // still restyle it or replace the listener.
            onCellBound?.invoke(index, position, binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightViewHolder {
        val binding = CommomScrollExcelRowBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RightViewHolder(binding)
    }

    class RightViewHolder(viewBinding: CommomScrollExcelRowBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding
    }
}
