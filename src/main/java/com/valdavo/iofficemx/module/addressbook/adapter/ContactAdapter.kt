/*
 * Binds a list of contacts to rows inflated from a caller-supplied layout and groups the rows
 * under sticky headers by the first pinyin character. Each row receives its item through the
 * binding variable given by variableId. getHeaderId and onBindHeaderViewHolder both read the same
 * first character, one for grouping and one for the text shown. Row clicks go to a lambda set
 * through setItemClickListener, which receives the view and the position.
 */
package com.valdavo.iofficemx.module.addressbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.addressbook.R
import app.contact.Contact
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Locale

class ContactAdapter<T : Contact>(
    private val context: Context,
    private val items: List<T>,
    @LayoutRes private val layoutId: Int,
    private val variableId: Int,
) : BaseRecyclerViewAdapter(context, items), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataBindingViewHolder).binding.also {
            // executePendingBindings applies the new item right away, so a recycled row does not
            // briefly show its previous contact.
            it.setVariable(variableId, items[position])
            it.executePendingBindings()
        }

        // The listener captures the position at bind time and passes it to the callback with the
        // clicked view.
        holder.itemView.setOnClickListener { view -> onItemClicked(position, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Items sharing the first pinyin letter share one header.
    override fun getHeaderId(position: Int): Long {
        // Uses the code of the first pinyin character, e.g. "zhang" gives 'z' = 122. An empty
        // pinyin gives -1, a row without header. 'Z' (90) and 'z' (122) give different ids, although onBindHeaderViewHolder shows
        // both as "Z".
        return items[position].getPinyin().firstOrNull()?.code?.toLong() ?: -1
    }

    /**
     * The header row is a bare ViewHolder around the inflated header layout, which
     * onBindHeaderViewHolder casts to a TextView.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup) = LayoutInflater.from(parent.context)
        .inflate(R.layout.addressbook_adapter_contact_header, parent, false)
        .run { object : RecyclerView.ViewHolder(this) {} }

    /**
     * Shows the first pinyin character in upper case, e.g. "zhang" gives "Z". Indexing with [0]
     * expects a non-empty pinyin.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = String.format(
            Locale.getDefault(),
            "%c",
            items[position].getPinyin()[0]
        ).uppercase(Locale.getDefault())
    }

    fun setItemClickListener(listener: (View, Int) -> Unit) {
        itemClickCallback = listener
    }

    /**
     * Stays null until setItemClickListener is called, and clicks are ignored until then.
     */
    private var itemClickCallback: ((View, Int) -> Unit)? = null

    private fun onItemClicked(position: Int, view: View) {
        itemClickCallback?.invoke(view, position)
    }
}
