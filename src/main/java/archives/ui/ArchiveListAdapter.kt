/*
 * Supplies one section of a sectioned RecyclerView that lists ListItemBean rows, each built from a
 * single item layout. The item count is the list size. Binding hands each item to its row through
 * data binding. Clicks are passed to a caller-set callback together with the row's position.
 */
package archives.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean
import com.valdavo.iofficemx.archivesmanage.section.ListItemViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class ArchiveListAdapter(var items: List<ListItemBean>) : StatelessSection(R.layout.archives_list_item) {
    /**
     * Must be assigned before any row is clicked, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var onClickListener: (view: View, position: Int) -> Unit
    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ListItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val binding = holder?.itemView?.let { DataBindingUtil.bind<ViewDataBinding>(it) }
        binding?.setVariable(BR.listItemBean, items[position])
        // The position captured here is the index within this section's items list, not the
        // adapter-wide position.
        holder?.itemView?.setOnClickListener { v: View ->
            onClickListener.invoke(v, position)
        }
    }

}
