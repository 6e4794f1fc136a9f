/*
 * Lists invoice entries under a fixed header with a footer row, using separate layouts for header,
 * footer and items. The item list is taken once from the constructor. Each row's delete and edit
 * buttons and the footer forward to optional listeners set through the three setters; unset
 * listeners make those taps do nothing.
 */
package com.valdavo.iofficemx.module.flow.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.flow.R
import cn.rongcloud.sealmeeting.BR
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import section.SectionModel
import app.flow.ListState

class VatInvoiceSection(data : List<ListState>) : StatelessSection(
    R.layout.section_common_header,
    R.layout.section_attachment_add_up_footer,
    R.layout.section_vat_invoice_item
) {

    private var onItemClickListener : ((View) -> Unit)? = null
    private var onDeleteClickListener : ((View, Int) -> Unit)? = null
    private var onEditClickListener : ((ListState) -> Unit)? = null

    fun setOnDeleteClickListener(onDeleteClickListener : ((View, Int) -> Unit)?) {
        this@VatInvoiceSection.onDeleteClickListener = onDeleteClickListener
    }

    fun setOnEditClickListener(onEditClickListener : ((ListState) -> Unit)?) {
        this@VatInvoiceSection.onEditClickListener = onEditClickListener
    }

    /**
     * Holds the constructor list itself, so the row count follows whatever that list contains when
     * the adapter asks.
     */
    val items = data

    fun setOnItemClickListener(onItemClickListener : ((View) -> Unit)?) {
        this@VatInvoiceSection.onItemClickListener = onItemClickListener
    }

    override fun getContentItemsTotal(): Int = this@VatInvoiceSection.items.size

    /**
     * Header, footer and items share one plain holder type; all view work happens in the bind
     * methods.
     */
    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder = VatInvoiceSection.ViewHolder(view)

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = VatInvoiceSection.ViewHolder(view)

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = VatInvoiceSection.ViewHolder(view)

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        // The footer tap is reported through onItemClickListener with the footer view, not through
        // any item.
        holder.itemView.setOnClickListener { view ->
            onItemClickListener?.invoke(view)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        // The header always shows the same fixed title, independent of items.
        binding?.setVariable(BR.sectionModel, SectionModel("报销事项"))
        binding?.executePendingBindings()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sampleItem = this@VatInvoiceSection.items[position]
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.setVariable(BR.invoice, sampleItem)
        binding?.executePendingBindings()
        // Delete gets the position captured at bind time, while edit looks up items[position] when
        // tapped.
        holder.itemView.findViewById<View>(R.id.tvDelete).setOnClickListener { view ->
            onDeleteClickListener?.invoke(view, position)
        }
        holder.itemView.findViewById<View>(R.id.tvEdit).setOnClickListener { view ->
            onEditClickListener?.invoke(items[position])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
