/*
 * Shows one file entry as a single data-bound row and exposes the entry's checked flag.
 */
package com.valdavo.iofficemx.module.portal.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.portal.R
import app.invoice.model.FileEntry
import app.section.BaseSection

class TransferFilesSection(private var item: FileEntry, title: String): BaseSection(title, R.layout.portal_section_portal_transfer_files) {

    /**
     * Returns the entry's id rather than a computed count.
     */
    val transferCount: Int
        get() = item.id

    /**
     * Reads and writes the FileEntry itself, so a change stays on that object and appears on the
     * next bind.
     */
    var isChecked: Boolean
        get() = item.checked
        set(value) {
            item.checked = value
        }

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds the entry under transferItem and applies it at once, so a recycled row shows this
        // entry right away.
        val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.setVariable(BR.transferItem, item)
        binding?.executePendingBindings()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
