/*
 * Builds a dialog body in code: the inflated layout shows the title and lists the filters in a
 * RecyclerView. A row click goes to onItemClickListener, which is read at click time, so it may be
 * set after construction.
 */
package com.valdavo.iofficemx.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.ListAdapter
import filter.FilterItem

/**
 * Lint is silenced because the view has only this code-only constructor and cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class FilterDialogView(filters: List<FilterItem>, context: Context, title: String): FrameLayout(context) {

    var onItemClickListener: ((v: View, position: Int) -> Unit)? = null

    private lateinit var titleView: TextView
    private lateinit var recyclerView: RecyclerView

    init {
        // Inflating with this as root attaches the layout inside the FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_filter, this)
        titleView = view.findViewById<TextView>(R.id.tvTitle).apply {
            text = title
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = ListAdapter(context, filters, R.layout.widget_dialog_filter_item, BR.filterItem).apply {
                setOnItemClickListener { v, position -> this@FilterDialogView.onItemClickListener?.invoke(v, position) }
            }
        }
    }
}
