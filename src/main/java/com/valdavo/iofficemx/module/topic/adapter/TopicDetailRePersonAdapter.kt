/*
 * Extends the shared list adapter so each row can show or hide a delete icon. After the base
 * binding, the row's ivDelete view is made visible and wired to deleteListener when showDelete is
 * set, or hidden otherwise.
 */
package com.valdavo.iofficemx.module.topic.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.TopicDetailRePersonModel

class TopicDetailRePersonAdapter(
    context: Context,
    items: List<TopicDetailRePersonModel>,
    layoutId: Int,
    variableId: Int,
    val showDelete: Boolean,
) : ListAdapter<TopicDetailRePersonModel>(context, items, layoutId, variableId) {

    /**
     * Receives the clicked icon view and the row's position. While it is null, taps on the icon do
     * nothing.
     */
    var deleteListener: Function2<View?, Int, Unit>? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is DataBindingViewHolder) {
            // Looks the icon up on the binding root. Layouts without an ivDelete id give null and
            // are left untouched.
            val ivDelete = viewHolder.binding.getRoot().findViewById<View>(R.id.ivDelete)
            if (ivDelete != null) {
                if (showDelete) {
                    ivDelete.setVisibility(View.VISIBLE)
                    // The click reports the position this row was bound with.
                    ivDelete.setOnClickListener { deleteListener?.invoke(ivDelete, position) }
                } else {
                    ivDelete.setVisibility(View.GONE)
                }
            }
        }
    }
}
