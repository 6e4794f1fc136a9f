/*
 * Renders an outgoing circulation message as a nested list of cards. Each bind rebuilds the cards
 * from the session's listItems and installs a fresh ListAdapter. It also wires the long-press,
 * edit and row-click listeners. Every listener posts to the default EventBus instead of acting
 * directly, so the screen that subscribes to these events decides what happens.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import voice.InfoCard
import voice.MessageLongClickEvent
import voice.OptionsInfo
import voice.VoiceSession
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.ModeName
import com.stfalcon.chatkit.messages.MessageHolders
import cn.rongcloud.sealmeeting.BR

/**
 * 传阅消息ViewHolder
 */
class CirculationMessageViewHolder(itemView: View) : MessageHolders.OutcomingTextMessageViewHolder<VoiceSession>(itemView) {
    /**
     * 显示列表内容的RecyclerView
     */
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * ListView适配器
     */
    private var adapter: ListAdapter<InfoCard>? = null

    /**
     * 上下文对象
     */
    private val context: Context = itemView.context

    /**
     * 编辑按钮
     */
    private val editView = itemView.findViewById<View>(R.id.tvEdit)

    /**
     * Every call rebuilds the list and the adapter, so a recycled holder never shows rows from the
     * message it showed before. A null listItems gives an empty list.
     */
    override fun onBind(message: VoiceSession) {
        // 显示的列表数据
        val list = ArrayList<InfoCard>()
        message.listItems?.forEach {
            // The head comes from a string resource that takes the subject as its format argument,
            // and the content becomes the card body.
            val head = context.resources.getString(R.string.voice_helper_circulation_item_head, it.subject)
            list.add(InfoCard(head, it.content, -1))
        }

        adapter = ListAdapter(context, list, R.layout.adapter_voicehelper_content, BR.item)
        adapter?.showSeparator = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        // The nested list does not scroll by itself and lets the outer chat list handle scrolling.
        recyclerView.isNestedScrollingEnabled = false
        // The long-press listener sits on the RecyclerView itself, so presses that land on its
        // child rows may not reach it.
        recyclerView.setOnLongClickListener { v -> onMessageLongClick(message, v) }
        editView.setOnClickListener { v -> onEditClick(message, v) }
        adapter?.setOnItemClickListener { view, position -> onItemClick(message, view, position) }
    }

    /**
     * 消息长按事件
     */
    private fun onMessageLongClick(message: VoiceSession, view: View): Boolean {
        EventBus.getDefault().post(MessageLongClickEvent(message))
        return true
    }

    /**
     * 编辑按钮单击事件
     */
    private fun onEditClick(message: VoiceSession, view: View) {
        // Circulation is the only mode here that also passes message.count in the options event.
        EventBus.getDefault().post(OptionsInfo(ModeName.CIRCULATION, message.inputText, message.outputText, message.count))
    }

    /**
     * 列表项目单击事件
     */
    private fun onItemClick(message: VoiceSession, view: View?, position: Int) {
        val listItems = message.listItems
        if (listItems != null) {
            // The position indexes listItems directly, because the cards were built one for one
            // and in the same order. The raw item is posted, not the card.
            EventBus.getDefault().post(listItems[position])
        }
    }
}
