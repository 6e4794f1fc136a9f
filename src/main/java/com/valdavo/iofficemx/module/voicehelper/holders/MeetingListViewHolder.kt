/*
 * Shows an assistant reply as a chat bubble that holds a vertical list of meeting cards, one for
 * each calendar item on the bound VoiceSession. Each bind turns the items into InfoCard rows and
 * builds a fresh ListAdapter for them. It also wires two EventBus posts: the edit button sends an
 * OptionsInfo tagged with the meeting mode and the session's input and output text, and tapping a
 * row sends that row's calendar item.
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

class MeetingListViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
    private lateinit var adapter: ListAdapter<InfoCard>
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val context: Context = itemView.context
    private val editView: View = itemView.findViewById(R.id.tvEdit)
    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        val infos = ArrayList<InfoCard>()
        message.calendarItems?.let {
            for (item in it) {
                // For subject Weekly, roomName A1 and time 10:00, the card reads "[会议]Weekly" over
                // "A1 10:00", with -1 as its id.
                infos.add(
                    InfoCard(
                        "[会议]${item.subject}",
                        "${item.roomName} ${item.time}",
                        -1
                    )
                )
            }
        }

        // The adapter is rebuilt on every bind because the holder is recycled across sessions, and
        // the lateinit field is set here before the row listener below can read it.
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
        // With nested scrolling off, the inner list leaves scroll gestures to the outer chat list.
        recyclerView.isNestedScrollingEnabled = false

        editView.setOnClickListener { view ->
            EventBus.getDefault().post(
                OptionsInfo(
                    ModeName.MEETING,
                    message.inputText,
                    message.outputText
                )
            )
        }

        adapter.setOnItemClickListener { view, position ->
            message.calendarItems?.let {
                // Positions line up with calendarItems because infos got one card per item in the
                // same order.
                EventBus.getDefault().post(it[position])
            }
        }
    }
}
