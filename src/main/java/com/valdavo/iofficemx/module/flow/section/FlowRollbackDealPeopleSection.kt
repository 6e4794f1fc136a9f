/*
 * Shows a list of people for a rollback step, bound one per row through data binding. updateItems
 * replaces the list contents and turns header and footer on; a row click hands the whole list and
 * the tapped position to onCheckedClickListener.
 */
package com.valdavo.iofficemx.module.flow.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean
import cn.rongcloud.sealmeeting.BR
import app.section.BaseSection

class FlowRollbackDealPeopleSection : BaseSection("处理人", R.layout.section_flow_rollback_deal_people) {

  val items: MutableList<DealPeopleJsonBean> = mutableListOf()
  /**
   * Must be assigned before any row is clicked, or the lateinit access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onCheckedClickListener: (List<DealPeopleJsonBean>, Int) -> Unit
  // ----------------------------------------------------------------------

  init {
    // Starts with header, footer and expandable all false. updateItems later turns header and
    // footer back on but leaves expandable false.
    setHasHeader(false)
    setHasFooter(false)
    header.setExpandable(false)
  }

  override fun getContentItemsTotal(): Int = this@FlowRollbackDealPeopleSection.items.size

  override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = FlowRollbackDealPeopleSection.ViewHolder(view)

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
    // The ?. calls skip binding when bind gives back null.
    binding?.setVariable(BR.dealPeople, this@FlowRollbackDealPeopleSection.items[position])
    binding?.executePendingBindings()
    // position is captured at bind time, so the listener receives the index this row had when it
    // was last bound.
    holder.itemView.setOnClickListener { view ->
      onCheckedClickListener(this@FlowRollbackDealPeopleSection.items, position)
    }
  }

  // ----------------------------------------------------------------------

  fun updateItems(items: List<DealPeopleJsonBean>) {
    // Copies into the existing list rather than swapping references, so later changes to the
    // caller's list do not show here.
    this@FlowRollbackDealPeopleSection.items.apply {
      clear()
      addAll(items)
    }
    setHasHeader(true)
    setHasFooter(true)
  }

  // ----------------------------------------------------------------------

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
