/*
 * Shows one file type as a single checkable row. The row binds whatever item holds at bind time,
 * and tapping anywhere on the row flips its checkbox; fileTypeId and isSelected read straight from
 * item.
 */
package com.valdavo.iofficemx.module.flow.section

import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.flow.R
import cn.rongcloud.sealmeeting.BR
import app.section.BaseSection
import app.flow.FileTypeInfo

class TransferFilesSection(
  item: FileTypeInfo,
  title: String
) : BaseSection(title, R.layout.section_flow_transfer_files) {

  /**
   * Reassignable; a new value shows on screen only after the row is bound again.
   */
  var item = item

  // ----------------------------------------------------------------------

  override fun getContentItemsTotal(): Int = 1

  override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = TransferFilesSection.ViewHolder(view)

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
    binding?.setVariable(BR.transferFile, item)
    binding?.executePendingBindings()
    val checkBox = holder.itemView.findViewById<CheckBox>(R.id.checkBox)
    // Only the view's checked state changes here; this handler writes nothing to item.
    holder.itemView.setOnClickListener { view ->
      checkBox.isChecked = !checkBox.isChecked
    }
  }

  // ----------------------------------------------------------------------

  val fileTypeId: Int
    get() = item.fileTypeId

  /**
   * Reports item.isEnabled, not the checkbox's header.
   */
  val isSelected: Boolean
    get() = item.isEnabled

  // ----------------------------------------------------------------------

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
