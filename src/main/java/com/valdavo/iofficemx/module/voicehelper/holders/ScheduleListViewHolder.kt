/*
 * Shows an assistant reply as a bubble listing schedule cards, one for each entry in the session's
 * schedules. Each bind converts the entries to InfoCard rows and attaches a newly built
 * ListAdapter. The edit button posts an OptionsInfo with the schedule mode plus the session's
 * input and output text over EventBus. Tapping a row posts the schedule object at that position.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.ModeName
import com.stfalcon.chatkit.messages.MessageHolders
import voice.InfoCard
import voice.OptionsInfo
import voice.VoiceSession

class ScheduleListViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
    private lateinit var adapter: ListAdapter<InfoCard>
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val context: Context = itemView.context
    private val editView: View = itemView.findViewById(R.id.tvEdit)
    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        val infos = ArrayList<InfoCard>()
        message.schedules?.let {
            for (item in it) {
                infos.add(
                    InfoCard(
                        "[日程]${item.subject}",
                        if (!item.content.isNullOrEmpty()) item.content else "",
                        item.scheduleId
                    )
                )
            }
        }

        editView.setOnClickListener { view ->
            EventBus.getDefault().post(
                OptionsInfo(
                    ModeName.SCHEDULE,
                    message.inputText,
                    message.outputText
                )
            )
        }

        // The adapter is rebuilt on each bind so a recycled holder shows only the current
        // session's schedules.
        adapter = ListAdapter<InfoCard>(
            context,
            infos,
            R.layout.adapter_voicehelper_content,
            BR.item
        )
        adapter.showSeparator = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not scroll apart from the chat list.
        recyclerView.isNestedScrollingEnabled = false

        adapter.setOnItemClickListener { view, position ->
            message.schedules?.let {
                // Row positions map straight onto schedules, since one card was added per schedule
                // in order.
                EventBus.getDefault().post(it[position])
            }
        }
    }
}
