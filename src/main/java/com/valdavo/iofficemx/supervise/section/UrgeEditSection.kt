/*
 * Binds each UrgeDetailViewModel in items to an editable row of a sectioned list, with a single
 * interaction. Tapping a row's filter view opens a FilterDialogFragment that lists that row's
 * mileposts. Choosing entry i clears every selected flag and marks list[i]. It then copies the
 * entry's id and supervise id into the row's view model and shows its label through
 * noteObservable. The activity is used only for its supportFragmentManager, which hosts the
 * dialog.
 */
package com.valdavo.iofficemx.supervise.section

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.supervise.R
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import app.supervise.viewmodel.UrgeDetailViewModel

class UrgeEditSection(val activity: AppCompatActivity, val items: MutableList<UrgeDetailViewModel>) : StatelessSection(R.layout.supervise_section_urge_edit_item) {

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.setVariable(BR.urgeItem, items[position])
        // Applies the item immediately so a reused row does not briefly show stale values.
        binding?.executePendingBindings()
        // Reattached on every bind so the click handler uses this row's current position.
        bindListeners(holder, position)
    }

    fun bindListeners(holder: RecyclerView.ViewHolder, position: Int) {
        val filterView = holder.itemView.findViewById<View>(R.id.filterView)
        filterView?.setOnClickListener {
            onFilterClick(it, position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    private fun onFilterClick(v: View, position: Int) {
        showFilterDialog(items[position].mileposts, position)
    }

    fun showFilterDialog(list: MutableList<UrgeDetailViewModel.UrgeMilepostItem>, position: Int) {
        val dialog = FilterDialogFragment(list)
        dialog.show(activity.supportFragmentManager, "filterDialog")
        // Unlike the report section, the picked label goes to noteObservable rather than a
        // milepost name field. The row's note binding therefore shows the chosen milepost.
        dialog.setOnItemClickListener { parent, i ->
            list.forEach {
                it.selected = false
            }
            list[i].selected = true
            items[position].currentMilepostId = list[i].id
            items[position].superviseId = list[i].superviseId
            items[position].noteObservable.set(list[i].getLabel())
        }
    }

}
