/*
 * Shows one meeting's details. The header and footer both bind the whole MeetingDetail, and there
 * is one row for each entry of model.times. All row labels are formatted once in init into
 * timeLabels, and rows only bind those strings. Changes to model.times after construction
 * therefore do not appear.
 */
package app.meeting.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail
import cn.rongcloud.sealmeeting.BR

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import java.text.SimpleDateFormat
import java.util.Locale

class MeetingDetailSection(val model: MeetingDetail):StatelessSection(
    R.layout.section_meeting_detail_header,
    R.layout.section_meeting_detail_footer,
    R.layout.adapter_meeting_detail_times
) {
    val timeLabels = ArrayList<String>()
    init {
        model.times.forEach {time ->
            var formatPattern = "yyyy-MM-dd HH:mm"
            // Formatting with a literal 00:00 and parsing back gives midnight of each day, so the
            // compare below tests only whether both times fall on the same calendar day.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd 00:00", Locale.getDefault())
            val simpleDateFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
            val startDate = simpleDateFormat.parse(dateFormat.format(time.startTime))
            val endDate = simpleDateFormat.parse(dateFormat.format(time.endTime))

            // 开始时间和结束时间是同一天
            if (startDate.compareTo(endDate) == 0) {
                // A meeting from 09:30 to 17:00 on one day gives "<date> 09:30 - 17:00". If it
                // ends on another day, the end keeps its full date and time.
                formatPattern = "HH:mm"
            }

            val endTimeFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
            // The start always uses the full date pattern; only the end pattern is shortened.
            timeLabels.add("${simpleDateFormat.format(time.startTime)} - ${endTimeFormat.format(time.endTime)}")
        }
    }
    override fun getContentItemsTotal(): Int {
        return timeLabels.size
    }

    override fun getFooterViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.meetingDetail,model)
        holder.binding.executePendingBindings()
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.model,model)
        holder.binding.executePendingBindings()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.timeText,timeLabels[position])
        holder.binding.executePendingBindings()
    }
}
