/*
 * A base list adapter where subclasses supply bindItem and the fields set up the row count,
 * layouts and clicks. RecyclerView calls onCreateViewHolder to inflate the layout picked by view
 * type, then onBindViewHolder passes each position to bindItem. Holder creation reads context,
 * viewTypes and itemClickListener, so they must be set before any rows are created.
 */
package com.valdavo.iofficemx.module.portal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LinkBaseRecyclerViewAdapter<T> :
    RecyclerView.Adapter<LinkBaseRecyclerHolder>() {
    @JvmField
	var items: List<T> = arrayListOf()
    @JvmField
	var itemClickListener: OnItemClickListener? = null
    /**
     * Layout resource ids indexed by view type, so type 0 inflates viewTypes[0]. Unless
     * getItemViewType is overridden, every row is type 0, so the list needs at least one entry.
     */
    @JvmField
	var viewTypes: List<Int> = arrayListOf()
    /**
     * Used only to get the LayoutInflater, so it must be non-null before the first holder is
     * created.
     */
    @JvmField
	var context: Context? = null
    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun bindItem(holder: LinkBaseRecyclerHolder?, position: Int)
    override fun onBindViewHolder(holder: LinkBaseRecyclerHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkBaseRecyclerHolder {
        val view = LayoutInflater.from(context).inflate(viewTypes[viewType], parent, false)
        val holder = LinkBaseRecyclerHolder(view)
        // The listener is checked once per holder, so holders created before it is set never get a
        // click handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { view -> onItemViewClick(holder, view) }
        }
        return holder
    }

    private fun onItemViewClick(holder: LinkBaseRecyclerHolder, view: View) {
        // adapterPosition can be NO_POSITION (-1) while a row is being removed, and it is passed
        // on unchanged.
        itemClickListener!!.onItemClick(view, holder.adapterPosition)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
