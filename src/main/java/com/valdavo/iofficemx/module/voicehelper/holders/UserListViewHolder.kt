/*
 * Shows an assistant reply as a bubble listing contact cards, one for each employee on the bound
 * session. Each bind builds InfoCard rows and a fresh ListAdapter. The edit button posts an
 * OptionsInfo with the user mode plus the session's input and output text over EventBus. Tapping a
 * row posts the employee at that position, for whichever subscriber handles it.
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

class UserListViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
    private lateinit var adapter: ListAdapter<InfoCard>
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val context: Context = itemView.context
    private val editView: View = itemView.findViewById(R.id.tvEdit)
    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        val infos = ArrayList<InfoCard>()
        message.employees?.let {
            for (item in it) {
                infos.add(
                    InfoCard(
                        "[通讯录]${item.name}",
                        if (!item.positions.isNullOrEmpty()) item.positions[0].departmentPath else "",
                        -1
                    )
                )
            }
        }

        // The adapter is rebuilt on each bind so a recycled holder never lists the previous
        // session's employees.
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
        // With nested scrolling off, the inner list defers scrolling to the outer chat list.
        recyclerView.isNestedScrollingEnabled = false
        editView.setOnClickListener { view ->
            EventBus.getDefault().post(
                OptionsInfo(
                    ModeName.USER,
                    message.inputText,
                    message.outputText
                )
            )
        }

        adapter.setOnItemClickListener { view, position ->
            message.employees?.let {
                // Positions match employees because exactly one card was added per employee, in
                // order.
                EventBus.getDefault().post(it[position])
            }
        }
    }
}
