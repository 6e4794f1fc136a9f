/*
 * Renders an outgoing message listing folder documents as cards labelled with a "[文档]" prefix.
 * Each bind rebuilds the cards from folderDocs and installs a new ListAdapter with separators
 * hidden. It then wires the long-press, edit and row-click handlers. All handlers only post events
 * to the default EventBus, so a subscriber elsewhere performs the actual action.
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
 * 文档ViewHolder
 */
class DirectoryItemViewHolder(itemView: View) : MessageHolders.OutcomingTextMessageViewHolder<VoiceSession>(itemView) {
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
     * Each call creates a fresh adapter, so recycled holders cannot keep stale rows. A null
     * folderDocs produces an empty list.
     */
    override fun onBind(message: VoiceSession) {
        // 数据项
        val list = ArrayList<InfoCard>()
        // 填充显示的数据信息
        message.folderDocs?.forEach {
            // Each card shows the prefixed document name as its head and the creator name as its
            // body.
            list.add(InfoCard("[文档]" + it.folderDocName, it.createEmpName, -1))
        }

        adapter = ListAdapter(context, list, R.layout.adapter_voicehelper_content, BR.item)
        adapter?.showSeparator = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // The long press returns true through onMessageLongClick, which consumes the event after
        // posting MessageLongClickEvent.
        recyclerView.setOnLongClickListener { v: View -> onMessageLongClick(message, v) }
        editView.setOnClickListener { view: View -> onEditClick(message, view) }
        adapter?.setOnItemClickListener { view: View?, position: Int -> onItemClick(message, view, position) }
    }

    /**
     * 文档长按事件
     */
    private fun onMessageLongClick(message: VoiceSession, view: View): Boolean {
        EventBus.getDefault().post(MessageLongClickEvent(message))
        return true
    }

    /**
     * 文档编辑按钮单击事件
     */
    private fun onEditClick(message: VoiceSession, view: View) {
        // The edit event carries the DIRECTORY mode and the session's input and output text, with
        // no count argument.
        EventBus.getDefault().post(OptionsInfo(ModeName.DIRECTORY, message.inputText, message.outputText))
    }

    /**
     * 列表项目单击事件
     */
    private fun onItemClick(message: VoiceSession, view: View?, position: Int) {
        val folderDocs = message.folderDocs
        if (folderDocs != null) {
            // The position maps straight into folderDocs because the cards follow the same order.
            // The VoiceFolderDocInfo itself is posted.
            EventBus.getDefault().post(folderDocs[position])
        }
    }
}
