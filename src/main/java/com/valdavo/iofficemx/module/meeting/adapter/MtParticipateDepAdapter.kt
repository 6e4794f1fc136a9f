/*
 * Shows ParticipateDepAdminModel rows, each from a data-bound layout holding a swipe-to-reveal row
 * with a main area, a delete button and an arrow. onCreateViewHolder inflates that layout for view
 * type 0 and leaves other types to the base adapter. onBindViewHolder binds the item, wires both
 * click targets and applies canDrag and childCount. Main-area taps go to the base adapter's
 * itemClickListener, and delete taps close the row and then go to itemActionListener.
 */
package com.valdavo.iofficemx.module.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel

import cn.rongcloud.sealmeeting.BR

/**
 * canDrag and childCount are read on each bind, so a change shows only on rows bound after it,
 * such as after notifyDataSetChanged; childCount applies to every row alike.
 */
class MtParticipateDepAdapter(
    context: Context,
    items: List<ParticipateDepAdminModel>,
    var canDrag: Boolean,
    var childCount: Int
) : BaseRecyclerViewAdapter(context, items) {

    /**
     * Receives the delete view and the row's adapter position; while null, a delete tap only
     * closes the row.
     */
    var itemActionListener: ((View, Int) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        when (viewHolder) {
            is DataBindingViewHolder -> {
                val holder = viewHolder as DataBindingViewHolder
                // The layout must declare a variable named item; executePendingBindings applies it
                // at once so a recycled row never draws its old contents for a frame.
                holder.binding.setVariable(BR.item, items[position])
                holder.binding.executePendingBindings()

                //swipeRevealLayout
                val swipeRevealLayout = holder.binding.root.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)

                //left
                holder.binding.root.findViewById<View>(R.id.rlMain).setOnClickListener { v ->
                    itemClickListener?.onItemClick(v, (viewHolder as DataBindingViewHolder).adapterPosition)
                }

                //right
                holder.binding.root.findViewById<View>(R.id.tvDelete).setOnClickListener { v ->
                    swipeRevealLayout.close(true)
                    // The position is read at click time, not taken from the bind argument, so
                    // moved rows report their current index; it can be RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    itemActionListener?.invoke(v, (viewHolder as DataBindingViewHolder).adapterPosition)
                }

                //canDrag 为 false 时禁止滑动删除
                swipeRevealLayout?.setLockDrag(!canDrag)

                //childCount 大于 0 时显示箭头
                val arrowView = holder.binding.root.findViewById<View>(R.id.ivArrow)
                arrowView?.apply {
                    // For example, childCount 3 shows the arrow, while 0 hides it with GONE, which
                    // also frees its space.
                    visibility = if (childCount > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_mt_participate_dep, parent, false
                )
                return DataBindingViewHolder(binding = binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
