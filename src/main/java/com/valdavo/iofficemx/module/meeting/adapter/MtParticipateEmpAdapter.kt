/*
 * Shows Participant rows with a swipe-to-reveal delete action, built the same way as the
 * department adapter but with no arrow handling. View type 0 inflates the data-bound row layout,
 * and onBindViewHolder sets the item, routes main-area taps to itemClickListener and delete taps
 * to itemActionListener after closing the row. canDrag decides whether the user can swipe a row
 * open at all.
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
import com.valdavo.iofficemx.module.meeting.network.model.Participant

import cn.rongcloud.sealmeeting.BR

/**
 * canDrag is read on each bind, so changing it affects only rows bound afterwards.
 */
class MtParticipateEmpAdapter(
    context: Context,
    items: List<Participant>,
    var canDrag: Boolean
) : BaseRecyclerViewAdapter(context, items) {

    /**
     * Gets the delete view and the row's current adapter position.
     */
    var itemActionListener: ((View, Int) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        when (viewHolder) {
            is DataBindingViewHolder -> {
                val holder = viewHolder as DataBindingViewHolder
                // executePendingBindings applies the item right away, before the recycled row is
                // laid out again.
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
                    // Closing the row first keeps it from staying open once the listener removes
                    // or changes the item; the position may be NO_POSITION (-1) during removal.
                    itemActionListener?.invoke(v, (viewHolder as DataBindingViewHolder).adapterPosition)
                }

                //canDrag 为 false 时禁止滑动删除
                swipeRevealLayout?.setLockDrag(!canDrag)
            }
        }
    }

    /**
     * Only type 0 is built here; any other type is created by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_mt_participate_emp, parent, false
                )
                return DataBindingViewHolder(binding = binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
