/*
 * Shows a list of people with a caller-chosen layout and binding variable, then loads each row's
 * avatar into its ivAvatar view. Rows may hold ScheduleEmp or Employee objects. The id and name
 * from either one feed AvatarUtils, which builds the URL against the cached base URL, and then
 * UiUtils.loadAvatar. Clicks go to the supplied listener with the row's current position.
 */
package com.valdavo.iofficemx.module.schedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.schedule.R
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.makeramen.roundedimageview.RoundedImageView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import app.util.AvatarUtils
import app.util.UiUtils

class ScheduleCreatEmpAdapter(
  private val context: Context, items: List<*>,
  private val layoutId: Int, private val variableId: Int, private val listener: OnItemClickListener
) : RecyclerView.Adapter<DataBindingViewHolder>() {
  /**
   * Untyped so that one adapter can show both ScheduleEmp and Employee rows; it is assigned from
   * the constructor argument in init.
   */
  var items: List<*>
  private var bindingComponent: DataBindingComponent? = null
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Uses the inflate overload that takes a component only when bindingComponent is set, and the
    // default one otherwise.
    val binding: ViewDataBinding = if (bindingComponent != null) {
      DataBindingUtil.inflate(
        inflater, layoutId, parent, false,
        bindingComponent!!
      )
    } else {
      DataBindingUtil.inflate(
        inflater, layoutId, parent, false
      )
    }
    return DataBindingViewHolder(binding)
  }

  override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
    holder.binding.setVariable(variableId, items[position])
    holder.binding.executePendingBindings()
    holder.itemView.setOnClickListener { v ->
      val pos = holder.adapterPosition
      // Clicks that arrive while the holder has no adapter position, such as during removal, are
      // dropped.
      if (pos != RecyclerView.NO_POSITION) listener.onItemClick(v, pos)
    }
    // The layout passed as layoutId must contain an ivAvatar RoundedImageView, or this cast fails
    // for every row.
    val avatar = holder.itemView.findViewById<View>(R.id.ivAvatar) as RoundedImageView
    // Items of any other type keep these defaults, id 0 and an empty name, for the avatar lookup.
    var id = 0
    var name: String = ""
    if (items[position] is ScheduleEmp) {
      val emp: ScheduleEmp = items[position] as ScheduleEmp
      id = emp.empId
      name = emp.empName
    } else if (items[position] is Employee) {
      val emp: Employee = items[position] as Employee
      id = emp.id
      name = emp.name
    }
    val url: String = AvatarUtils.getAvatarUrl(
      NetworkCache.getInstance().getBaseUrl(context), id
    )
    UiUtils.loadAvatar(context, avatar, url, name)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  init {
    this.items = items
  }
}
