/*
 * Lists ScheduleItem rows through data binding on top of BaseRecyclerViewAdapter. View type 0 gets
 * the adapter_schedule_item layout bound to BR.item, and every other type is left to the base
 * class. Rows whose status is 0 get a red not-yet-edited suffix on the subject.
 */
package com.valdavo.iofficemx.module.schedule.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.schedule.R
import model.ScheduleItem

class ScheduleAdapter(context: Context, items: List<ScheduleItem>) :
     BaseRecyclerViewAdapter(context, items){

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 0) {
      val binding =
        DataBindingUtil.inflate<ViewDataBinding>(
          LayoutInflater.from(parent.context),
          R.layout.adapter_schedule_item,
          parent,
          false
        )
      DataBindingViewHolder(binding)
    } else {
      super.onCreateViewHolder(parent, viewType)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The base class binds first; the data-binding work below runs only for holders created by the
    // type 0 branch.
    super.onBindViewHolder(holder, position)
    if (holder is DataBindingViewHolder) {
      // The cast throws if a DataBindingViewHolder position holds anything other than a
      // ScheduleItem.
      val item = items[position] as ScheduleItem
      holder.binding.setVariable(BR.item, item)
      holder.binding.executePendingBindings()
      holder.binding.root.setOnClickListener {
        itemClickListener?.onItemClick(
          it,
          holder.getAdapterPosition()
        )
      }
      // Runs after executePendingBindings, so this text replaces the bound subject instead of
      // being overwritten by it; the subject is HTML-escaped so only the appended font tag is
      // parsed as markup.
      if(item.status == 0) {
        holder.binding.root.findViewById<TextView>(R.id.subject)
          .text =  Html.fromHtml(Html.escapeHtml(item.subject.toString()) + "(<font color='#FF0000'>" + context.resources.getString(R.string.notYetEdited) + "</font>)")
      }
    }
  }
}
