/*
 * Adapts a list of PinyinLabel members to a RecyclerView with sticky letter headers. Each group
 * starts at the first letter of the pinyin. View type 0 rows are data-bound through the memberItem
 * variable, and any other type falls back to the base adapter. Row clicks are forwarded to the
 * base item click listener, using the holder's current position.
 */
package com.valdavo.iofficemx.module.circulation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.circulation.R
import circulation.model.PinyinLabel
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Locale

internal class CirculationMemberAdapter : BaseRecyclerViewAdapter, StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    constructor(context: Context, items: List<PinyinLabel>) : super(context, items)

    /**
     * The header id is the character code of the first pinyin letter, so rows that share a letter
     * share a header. For example, "zhang" gives 'z', which is 122. This needs items sorted by
     * pinyin. An empty pinyin string gives -1, a row without header.
     */
    override fun getHeaderId(position: Int): Long {
        val pinyinLabel = items[position] as PinyinLabel
        return pinyinLabel.pinyin.firstOrNull()?.code?.toLong() ?: -1
    }

    /**
     * The header root is later cast to TextView, so this layout must have a TextView at its root.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val headerView =
            LayoutInflater.from(parent.context).inflate(R.layout.circulation_adapter_address_book_contact_header, parent, false)
        return object : RecyclerView.ViewHolder(headerView) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pinyinLabel = items[position] as PinyinLabel
        // Shows the first pinyin character upper-cased with the default locale; for example "li"
        // becomes "L".
        val labelText = String.format(Locale.getDefault(), "%c", pinyinLabel.pinyin[0]).uppercase(Locale.getDefault())
        (holder.itemView as TextView).text = labelText
        // Headers are light gray at 40% opacity, so rows beneath stay faintly visible while a
        // header sticks.
        holder.itemView.setBackgroundColor(Color.LTGRAY)
        holder.itemView.alpha = 0.4f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.circulation_adapter_circulation_member, parent, false,
                DataBindingUtil.getDefaultComponent()
            )
            return DataBindingViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs first, and data-binding holders then get the member bound on top
        // of it.
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is DataBindingViewHolder) {
            val label = items[position] as PinyinLabel
            viewHolder.binding.setVariable(BR.memberItem, label)
            viewHolder.binding.executePendingBindings()

            // The listener is looked up at click time, and the holder's current adapterPosition is
            // passed, so moves since binding are taken into account; with no listener set the
            // click does nothing.
            viewHolder.binding.root.setOnClickListener { view ->
                val listener = itemClickListener
                if (listener == null) return@setOnClickListener
                listener.onItemClick(view, viewHolder.adapterPosition)
            }
        }
    }
}
