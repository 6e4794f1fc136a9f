/*
 * Shows one day of room bookings as a collapsible section that starts collapsed, with a header
 * holding the meeting count and, when expanded, one row per meeting. A tap on the header flips
 * header.isExpanded and then calls headerClickListener; getContentItemsTotal reads that flag, so
 * the row count changes only when the adapter is refreshed. Each row binds its meeting, marks
 * whether it can be signed by comparing the day's date with today, and shows a time range clipped
 * to this day. Header and rows inflate their own layouts and use the passed-in view only for its
 * context and, for rows, its layout params.
 */
package app.meeting.section

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.network.model.MtRoomOfDayModel
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import app.util.DateTimeHelper
import java.util.Calendar
import java.util.Date

class RoomDaySection(
    private val context: Context,
    // 一天的会议信息
    private val roomDay: MtRoomOfDayModel,
    title: String,
    val hideSeparator: Boolean,
    resId:Int = R.layout.item_mt_room_content
) : BaseSection(title, resId){
    var onItemClickListener: OnItemClickListener? = null

    init {
        // The count is taken once from the list size, so meetings added later are not counted.
        header.count = roomDay.meetingList.size
        header.isExpanded = false
        setHasFooter(false)
    }

    /**
     * Each end is clipped to the day by comparing yyyy-MM-dd strings, so day must use that same
     * pattern. A meeting from 22:00 on the day before to 01:30 on this day gives "00:00 - 01:30",
     * and one from 09:00 on this day to the next day gives "09:00-24:00".
     */
    private fun formatTimeRange(day: String, startDate: Date, endDate: Date): String {
        val buffer = StringBuffer()
        val startDay = DateTimeHelper.format(startDate, "yyyy-MM-dd")
        val endDay = DateTimeHelper.format(endDate, "yyyy-MM-dd")

        if (day == startDay) {
            buffer.append(DateTimeHelper.format(startDate, "HH:mm") + "-")
        } else {
            buffer.append("00:00 - ")
        }

        if (day == endDay) {
            buffer.append(DateTimeHelper.format(endDate, "HH:mm"))
        } else {
            buffer.append("24:00")
        }

        return buffer.toString()
    }

    override fun getContentItemsTotal(): Int {
        // When collapsed it reports no rows, so only the header stays visible.
        return if(header.isExpanded) roomDay.meetingList.size else 0
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        // Passing a null root means the header gets no parent layout params from inflation.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view!!.context),
            R.layout.section_mt_room_header, null, false
        )
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view!!.context),
            getItemResourceId(), null, false
        )
        // The row takes the list's layout params, so it fills the list's width.
        binding.root.layoutParams = view.layoutParams
        return DataBindingViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?){
        val h = holder as DataBindingViewHolder
        h.binding.setVariable(BR.headerInfo, header)
        h.binding.executePendingBindings()
        h.binding.root.setOnClickListener {
            // The flag is flipped before the listener runs, so the listener sees the new expanded
            // header.
            header.isExpanded = !header.isExpanded
            headerClickListener?.invoke(it)
        }

        val sep = h.binding.root.findViewById<View>(R.id.headSeparator)
        // Set on both branches because reused holders may carry the other state.
        if(hideSeparator){
            sep.visibility = View.GONE
        }
        else{
            sep.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        val h = holder as DataBindingViewHolder

        // Uses the same pattern as roomDay.date, so only a section for the current day marks its
        // meetings as signable.
        val today = DateTimeHelper.format(Calendar.getInstance().time, "yyyy-MM-dd")

        // Written into the shared meeting model on each bind, so the flag follows the clock when
        // rows are bound again.
        this.roomDay.meetingList[position].isCanSign = roomDay.date == today

        h.binding.setVariable(BR.calendarItem, this.roomDay.meetingList[position])
        h.binding.executePendingBindings()
        h.binding.root.setOnClickListener {
            // The position is captured at bind time and passed unchanged to the listener.
            onItemClickListener?.onItemClick(it, position)
        }

        val tvTime = h.binding.root.findViewById<TextView>(R.id.tvTime)
        tvTime.text = formatTimeRange(roomDay.date, roomDay.meetingList[position].startTime, roomDay.meetingList[position].endTime)

        val tvPartType = h.binding.root.findViewById<TextView>(R.id.tvPartType)
        // A null or empty partType hides the label instead of showing an empty prefix.
        if (this.roomDay.meetingList[position].partType.isNullOrEmpty()) {
            tvPartType.visibility = View.GONE
        } else {
            tvPartType.visibility = View.VISIBLE
            tvPartType.text = "参会人员：" + this.roomDay.meetingList[position].partType
        }
    }
}
