/*
 * Shows a form's attachment group as a header plus a non-scrolling list, with files added through
 * an action sheet. Assigning bean drives everything: it refreshes the header, sets each item's
 * icon, builds a fresh adapter over the bean's own attachments list and toggles the separator.
 * Later edits, whether files added from the sheet or items removed from a row, change that same
 * list in place. After each edit the code refreshes the title count, the separator and the adapter
 * by hand. Icons and the open action depend on the injected repository, so bean must not be
 * assigned before injection has run.
 */
package com.valdavo.iofficemx.common.widget.form.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import repository.AttachmentRepository
import attachment.AttachmentItem
import app.attachment.AttachmentSection
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentAttachmentBinding
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.archives.form.AttachmentGroup
import app.util.UiUtils
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
@SuppressLint("SetTextI18n,NotifyDataSetChanged")
class AttachmentWidget(context: Context, attributeSet: AttributeSet?) : Hilt_AttachmentWidget(context, attributeSet) {

  companion object {

    @BindingAdapter("attachmentBean")
    @JvmStatic
    fun setAttachmentBean(view: AttachmentWidget, bean: AttachmentGroup) {
      view.bean = bean
    }

  }

  @Inject lateinit var repository: AttachmentRepository

  /**
   * Icons are applied before the adapter is built, so the first bind already sees each item's
   * iconRes.
   */
  var bean: AttachmentGroup? = null
    set(value) {
      field = value
      updateHeader()
      applyIcons()
      setupRecyclerView()
      updateEmptyState()
    }

  private var binding = WidgetFormComponentAttachmentBinding.bind(inflate(context, R.layout.widget_form_component_attachment, this))

  init {
    with(binding) {
      recyclerView.setBackgroundResource(R.color.background)
      // Vertical scrolling is turned off, so the list never scrolls on its own.
      recyclerView.layoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
          return false
        }
      }
      recyclerView.addItemDecoration(UiUtils.createDivider(context))
      header.setOnClickListener { v -> onAddClick(v) }
    }
  }

  /**
   * Adding works only while isExpanded is true. The picked paths are appended to the shared list,
   * and the icons, separator, title count and adapter are then refreshed.
   */
  private fun onAddClick(v: View) {
    if (bean?.isExpanded == true) {
      findActivity(this)?.let { activity ->
        AttAddDialog.showActionSheet(activity, activity.supportFragmentManager, object : ListCallback {
          override fun onFilesSelected(files: List<String>) {
            bean?.attachments?.addAll(files.map { path -> AttachmentItem(File(path)) })
            applyIcons()
            updateEmptyState()
            binding.tvTitle.text = "附件列表（${bean?.attachments?.size}）"
            binding.recyclerView.adapter?.notifyDataSetChanged()
          }
        })
      }
    }
  }

  /**
   * Walks down the ContextWrapper chain through baseContext until it meets a FragmentActivity. It
   * returns null if the chain ends first or the view is null.
   */
  private fun findActivity(view: View?): FragmentActivity? {
    var context = view?.context
    while (context is ContextWrapper) {
      if (context is FragmentActivity) {
        return context
      }
      context = context.baseContext
    }
    return null
  }

  /**
   * Nothing happens when there is no bean, no activity, or when the item at position has no
   * ioFileAtt.
   */
  private fun openAttachment(position: Int) {
    bean?.let { bean ->
      findActivity(this)?.let { activity ->
        bean.attachments[position].ioFileAtt?.let { attachment ->
          AttachmentSection.actions.open(activity, repository, attachment)
        }
      }
    }
  }

  /**
   * Items of type 0 get the delete icon. Every other item is looked up in the repository and gets
   * the open icon only when its file exists; otherwise it gets the download icon.
   */
  private fun applyIcons() {
    bean?.let { bean ->
      for (item in bean.attachments) {
        if (item.type == 0) {
          item.iconRes = R.drawable.ic_svg_delete_gray_44dp
        } else {
          val attachment = repository.findAttachment(item.path, item.type)
          if (attachment?.isExist() == true) {
            item.iconRes = R.drawable.ic_svg_attachment_open
          } else {
            item.iconRes = R.drawable.ic_svg_attachment_download
          }
        }
      }
    }
  }

  /**
   * The whole header row shows only for editable groups. The add text and accessory show only when
   * the group is expanded, matching the guard in onAddClick.
   */
  private fun updateHeader() {
    bean?.let { bean ->
      binding.headerAndSeparator.visibility = if (bean.isEditable) View.VISIBLE else View.GONE
      binding.tvTitle.text = "附件列表（${bean.attachments.size}）"
      binding.tvAddText.visibility = if (bean.isExpanded) View.VISIBLE else View.GONE
      binding.ivAccessory.visibility = if (bean.isExpanded) View.VISIBLE else View.GONE
    }
  }

  private fun setupRecyclerView() {
    bean?.let { bean ->
      val adapter = SimpleDataBindingAdapter(bean.attachments, R.layout.adapter_attachment_item, BR.attachmentItem)
      binding.recyclerView.adapter = adapter
      adapter.setItemClickListener { _, position -> openAttachment(position) }
      // The status button removes type 0 items and opens all others. Position i is captured at
      // bind time, and notifyDataSetChanged rebinds every row, so the remaining rows get their new
      // indices.
      adapter.setOnBindListener { v, i ->
        v.findViewById<ImageButton>(R.id.btnStatus).setOnClickListener {
          if (bean.attachments[i].type == 0) {
            bean.attachments.removeAt(i)
            adapter.notifyDataSetChanged()
            binding.tvTitle.text = "附件列表（${bean.attachments.size}）"
            updateEmptyState()
          } else {
            openAttachment(i)
          }
        }
      }
    }
  }

  private fun updateEmptyState() {
    // A null bean counts as empty, so the separator is hidden.
    val attachments = bean?.attachments ?: mutableListOf()
    binding.separator.visibility = if (attachments.size == 0) View.GONE else View.VISIBLE
  }

}
