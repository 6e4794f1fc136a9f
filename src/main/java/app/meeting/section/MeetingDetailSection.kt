package app.meeting.section

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail
import app.meeting.binding.BindingIds

import io.github.luizgrp.sectionedrecyclerviewadapter.b_2

import java.text.SimpleDateFormat
import java.util.Locale

class MeetingDetailSection(val model: MeetingDetail):b_2(
    R.layout.section_meeting_detail_header,
    R.layout.section_meeting_detail_footer,
    R.layout.adapter_meeting_detail_times
) {
    /**
     * One label per entry of model.times, in the same order, so a position indexes both.
     */
    val timeLabels = ArrayList<String>()
    init {
        model.times.forEach {time ->
            var formatPattern = "yyyy-MM-dd HH:mm"
            // Formatting with a literal 00:00 and parsing back cuts each time to midnight, so two
            // times on one calendar day compare equal.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd 00:00", Locale.getDefault())
            val simpleDateFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
            val startDate = simpleDateFormat.parse(dateFormat.format(time.startTime))
            val endDate = simpleDateFormat.parse(dateFormat.format(time.endTime))

            // 开始时间和结束时间是同一天
            if (startDate.compareTo(endDate) == 0) {
                // On one day the end keeps only HH:mm, so a label reads the full start date and
                // time, then " - 11:30".
                formatPattern = "HH:mm"
            }

            val endTimeFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
            // The start always uses the full pattern; only the end format changes.
            timeLabels.add("${simpleDateFormat.format(time.startTime)} - ${endTimeFormat.format(time.endTime)}")
        }
    }
    override fun a(): Int {
        return timeLabels.size
    }

    override fun g(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(view!!.context),f(),null,false))
    }

    override fun i(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(view!!.context),h(),null,false))
    }

    override fun k(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(view!!.context),j(),null,false))
    }

    override fun v(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BindingIds.model,model)
        holder.binding.executePendingBindings()
    }

    override fun w(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BindingIds.model,model)
        holder.binding.executePendingBindings()
    }

    override fun x(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as DataBindingViewHolder).binding.setVariable(BindingIds.time,timeLabels[position])
        holder.binding.executePendingBindings()
    }
}
