/*
 * Shows one workflow submission as a single checkable row with an add-receiver button.
 * onBindItemViewHolder binds item, wires the button to the optional listener and lets a row tap
 * flip the checkbox; drafters, templateName and isSelected derive values from item on each read.
 */
package com.valdavo.iofficemx.module.flow.section

import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.flow.WorkflowSubmission
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.BatchProcessBean
import cn.rongcloud.sealmeeting.BR
import app.section.BaseSection

class TransferTemplateSection(
  item: WorkflowSubmission,
  title: String
) : BaseSection(title, R.layout.section_distribution_transfer_template) {

  var item = item
  /**
   * Null by default, in which case the button does nothing.
   */
  private var onAddReceiverListener: ((WorkflowSubmission) -> Unit)? = null

  // ----------------------------------------------------------------------

  override fun getContentItemsTotal(): Int = 1

  override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = TransferTemplateSection.ViewHolder(view)

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
    binding?.setVariable(BR.workflowSubmission, item)
    binding?.executePendingBindings()
    // Passes item as read at click time, so a reassigned item reaches the listener even before a
    // rebind.
    holder.itemView.findViewById<View>(R.id.btnAddReceiver).setOnClickListener { view ->
      onAddReceiverListener?.invoke(item)
    }
    val checkBox = holder.itemView.findViewById<CheckBox>(R.id.checkBox)
    holder.itemView.setOnClickListener { view ->
      checkBox.isChecked = !checkBox.isChecked
    }
  }

  // ----------------------------------------------------------------------

  fun setOnAddReceiverListener(onAddReceiverListener: ((WorkflowSubmission) -> Unit)?) {
    this@TransferTemplateSection.onAddReceiverListener = onAddReceiverListener
  }

  // ----------------------------------------------------------------------

  val drafters: MutableList<BatchProcessBean.Drafters>
    get() {
      // A fresh list on every read: each employee in item.receivers.employees becomes one Drafters
      // with its name and id, so three employees give three entries and none give an empty list.
      val hodlestMutableList: MutableList<BatchProcessBean.Drafters> = mutableListOf()
      item.receivers.employees.forEach { employee ->
        hodlestMutableList.add(BatchProcessBean.Drafters().apply {
          name = employee.name
          id = employee.id
        })
      }
      return hodlestMutableList
    }

  val templateName: String
    get() = item.targetWorkflow

  /**
   * Reads item.isSubmitted, not the checkbox state.
   */
  val isSelected: Boolean
    get() = item.isSubmitted

  // ----------------------------------------------------------------------

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
