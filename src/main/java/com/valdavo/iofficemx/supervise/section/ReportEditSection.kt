/*
 * Binds each ReportDetailViewModel in items to one editable row of a sectioned RecyclerView list.
 * onBindItemViewHolder sets the row's data-binding variable and applies it. It then calls
 * bindListeners, which attaches a filter-view click handler and a seek bar listener that write
 * straight back into items[position]. Tapping the filter view opens a FilterDialogFragment over
 * that row's mileposts. Picking one marks it as the only selected entry and copies its label, id
 * and supervise id into the row's view model. The activity is used only for its
 * supportFragmentManager, which hosts the dialog.
 */
package com.valdavo.iofficemx.supervise.section

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.supervise.R
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import app.supervise.viewmodel.ReportDetailViewModel

class ReportEditSection(val activity: AppCompatActivity, val items: MutableList<ReportDetailViewModel>) : StatelessSection(R.layout.supervise_section_report_edit_item) {

    /**
     * One row per view model, so an empty list gives an empty section.
     */
    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.setVariable(BR.reportItem, items[position])
        // Applies the new item at once, so a recycled row does not keep showing the previous
        // item's values until the next frame.
        binding?.executePendingBindings()
        // Listeners are reattached on every bind so that they capture this row's position and not
        // the one the recycled view had before.
        bindListeners(holder, position)
    }

    fun bindListeners(holder: RecyclerView.ViewHolder, position: Int) {
        val filterView = holder.itemView.findViewById<View>(R.id.filterView)
        filterView?.setOnClickListener {
            onFilterClick(it, position)
        }

        val seekBar = holder.itemView.findViewById<SeekBar>(R.id.seekBar)
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Writes back only when the drag ends, giving one model update per gesture. For
            // example, releasing at 40 sets the text to "40%" and the progress to 40.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    items[position].progressTextObservable.set("${it.progress}%")
                    items[position].progressObservable.set(it.progress)
                }
            }

        })
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun onFilterClick(v: View, position: Int) {
        showFilterDialog(items[position].mileposts, position)
    }

    fun showFilterDialog(list: MutableList<ReportDetailViewModel.ReportMilepostItem>, position: Int) {
        val dialog = FilterDialogFragment(list)
        dialog.show(activity.supportFragmentManager, "filterDialog")
        // The click index i indexes list directly. Clearing every selected flag first leaves only
        // list[i] selected. milepostName is a plain field, so milepostNameObservable is set as
        // well to refresh the bound label.
        dialog.setOnItemClickListener { parent, i ->
            list.forEach {
                it.selected = false
            }
            list[i].selected = true
            items[position].milepostName = list[i].getLabel()
            items[position].currentMilepostId = list[i].id
            items[position].superviseId = list[i].superviseId
            items[position].milepostNameObservable.set(list[i].getLabel())
        }
    }
}
