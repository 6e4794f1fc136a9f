/*
 * Shows the given filters as a vertical list inside a frame. The init block inflates the filter
 * layout into this view and binds each TaskFilter to an item row through a list adapter. It then
 * forwards row clicks to onItemClickListener. That listener is lateinit, so it must be assigned
 * before the first row is tapped, or the click throws.
 */
package com.valdavo.iofficemx.survey.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.survey.R
import app.filter.TaskFilter
import kotlinx.android.synthetic.main.survey_widget_filter.view.*

@SuppressLint("ViewConstructor")
class SurveyFilterView(
        filters: List<TaskFilter>,
        context: Context
) : FrameLayout(context) {

    lateinit var onItemClickListener: (itemView: View, Int) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.survey_widget_filter, this)

        val adapter = ListAdapter(context, filters, R.layout.survey_widget_filter_item, BR.item)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { itemView, position ->
            onItemClickListener(itemView, position)
        }
    }
}
