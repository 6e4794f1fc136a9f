/*
 * Shows one invoice as a single row with no header or footer, using data binding. Taps go to the
 * onItemClick callback. The groupPosition passed in decides which spacer and divider views appear.
 */
package com.valdavo.iofficemx.module.portal.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.portal.R
import app.invoice.model.Invoice
import app.section.BaseSection

class PortalSelectSection(val item: Invoice, private val groupPosition: Int) : BaseSection("", R.layout.portal_section_porlet_select) {

    init {
        setHasFooter(false)
        setHasHeader(false)
    }

    /**
     * Read at tap time, so it can be set after the row is bound; when it is null, taps do nothing.
     */
    var onItemClick: ((Invoice) -> Unit)? = null

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bind reuses a recycled view's existing binding or creates one. executePendingBindings
        // applies the invoice now rather than on the next frame.
        val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.setVariable(BR.portletItem, item)
        binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
        // Group 0 shows intervalView and separatorView1 and hides separatorView2 and 3; every
        // other group does the reverse.
        holder.itemView.findViewById<View>(R.id.intervalView).visibility = if (groupPosition == 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.separatorView1).visibility = if (groupPosition == 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.separatorView2).visibility = if (groupPosition == 0) View.GONE else View.VISIBLE
        holder.itemView.findViewById<View>(R.id.separatorView3).visibility = if (groupPosition == 0) View.GONE else View.VISIBLE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
