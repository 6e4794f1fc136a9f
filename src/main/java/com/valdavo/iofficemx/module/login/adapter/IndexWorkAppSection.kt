/*
 * Shows a list of WorkItem entries as a headerless section with a single content row that holds a
 * title and a nested four-column grid. Binding that row builds a fresh IndexWorkAdapter over the
 * shared items list, places it in a NoScrollGridLayoutManager and forwards the grid's events. Taps
 * reach the section's (Int) lambda with only the position, and long presses reach its (View, Int)
 * lambda. Both lambdas are read when the event happens, so they can be set after binding.
 */
package com.valdavo.iofficemx.module.login.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.R.id as SealMeetingId
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.login.bean.NoScrollGridLayoutManager
import app.message.WorkItem
import app.section.BaseSection

/**
 * The title defaults to the built-in section name, and that same value decides below whether the
 * top margin is hidden.
 */
class IndexWorkAppSection(
    private val context: Context,
    private val items: MutableList<WorkItem>,
    private var title: String = "办公应用",
    @LayoutRes layoutRes: Int = R.layout.item_index_work_app
) : BaseSection(title, layoutRes) {

    /**
     * With the header off, the section shows only its content row.
     */
    init {
        setHasHeader(false)
    }

    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItemClickListener(listener: ((Int) -> Unit)?) {
        itemClickListener = listener
    }

    private fun notifyItemClick(view: View?, position: Int) {
        if (itemClickListener != null)
            itemClickListener!!(position)
    }

    /**
     * view!! throws on a null view, and the second !! throws when binding yields null for the
     * view.
     */
    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // The view must not be null.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    /**
     * Always one content row, whatever the size of items; the grid inside it shows every entry.
     */
    override fun getContentItemsTotal() = 1

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val holder = holder as DataBindingViewHolder
        // The title goes both to the binding variable with this id and directly into tvTitle.
        holder.binding.setVariable(13, title)
        holder.binding.root
            .findViewById<TextView>(R.id.tvTitle).text = title
        // The grid is found by an id from the sealmeeting module's resources, so the row layout
        // must use that id.
        val recyclerView = holder.binding.root
            .findViewById<RecyclerView>(SealMeetingId.recyclerView)
        // A new adapter is made on every bind, sharing the items list, so list changes show up at
        // the next bind.
        val adapter = IndexWorkAdapter(
            context,
            items,
            R.layout.adapter_index_work_item,
            147
        )
        recyclerView.layoutManager = NoScrollGridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        // The section's listener is fetched at press time, so one set after binding still gets the
        // press; with none set the press is dropped.
        adapter.setItemLongClickListener { view, position ->
            getItemLongClickListener()?.invoke(
                view,
                position
            )
        }
        adapter.setOnItemClickListener { view, position ->
            notifyItemClick(view, position)
        }

        // the default section is shown without the top margin
        val marginView = holder.binding.root.findViewById<View>(R.id.marginTop)
        // Compares against the same literal as the default title, so a custom title equal to it
        // also hides the margin.
        if (title == "办公应用")
            marginView.visibility = View.GONE
        else
            marginView.visibility = View.VISIBLE
    }

    private var itemLongClickListener: ((View, Int) -> Unit)? = null

    fun getItemLongClickListener() = itemLongClickListener

    fun setItemLongClickListener(listener: ((View, Int) -> Unit)?) {
        itemLongClickListener = listener
    }

}
