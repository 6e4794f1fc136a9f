/*
 * Shows a titled, collapsible group of channel columns. The header decides whether the section
 * reports its items to the shared adapter. Each row opens the detail screen for its column's conId
 * with this section's docType. Setting showMenu after construction makes a header tap open the
 * menu screen instead.
 */
package com.valdavo.iofficemx.module.portal.section

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.activity.DocStatActivity
import com.valdavo.iofficemx.module.portal.activity.DocStatMenuActivity
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionDocStatBinding
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.section.BaseSection

/**
 * Suppresses the lint warning about the full adapter refresh that the header click uses.
 */
@SuppressLint("NotifyDataSetChanged")
class DocStatSection(val context: Context, title: String, isExpand: Boolean, private val items: List<ChannelColumnInfo>, adapter: SectionedRecyclerViewAdapter, private val docType: Int) : BaseSection(title, R.layout.portal_section_doc_stat) {

    var showMenu = false

    init {
        getHeader().setTitleColor(ContextCompat.getColor(context, R.color.black))
        setHasHeader(true)
        setHasFooter(false)
        header.isExpandable = true
        header.setBackgroundColorRes(R.color.white)

        setHeaderClickable(true)
        // showMenu is still false while init runs, so the starting state always comes from
        // isExpand.
        header.isExpanded = if (showMenu) false else isExpand
        setOnHeaderClickListener {
            if (showMenu) {
                DocStatMenuActivity.start(context)
            } else {
                // Flips the state and refreshes the whole adapter so it calls getContentItemsTotal
                // again, which adds or removes this section's rows.
                header.isExpanded = !header.isExpanded
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getContentItemsTotal(): Int {
        // A collapsed section reports no rows: with 5 items the count is 5 when expanded and 0
        // when collapsed.
        return if (header.isExpanded) {
            items.size
        } else {
            0
        }
    }

    override fun getItemViewHolder(p0: View): RecyclerView.ViewHolder {
        return DocStatViewHolder(PortalSectionDocStatBinding.bind(p0))
    }

    override fun onBindItemViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        val item = items[p1]
        val holder = p0 as DocStatViewHolder
        holder.binding.title.text = item.title

        // The last row hides its divider: with 5 rows, index 4 shows none and indexes 0 to 3 show
        // one.
        if (contentItemsTotal == 0 || p1 == contentItemsTotal - 1) {
            holder.binding.separator.visibility = View.GONE
        } else {
            holder.binding.separator.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            DocStatActivity.start(context, item.conId, docType)
        }
    }

    class DocStatViewHolder(val binding: PortalSectionDocStatBinding) : RecyclerView.ViewHolder(binding.root)
}
