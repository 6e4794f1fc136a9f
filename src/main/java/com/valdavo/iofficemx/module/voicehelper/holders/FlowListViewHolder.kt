/*
 * Renders an incoming message listing workflow items as cards labelled with a "[流程]" prefix. After
 * the base incoming binding, each bind turns message.flowItems into cards, installs a new adapter
 * and wires the edit and row-click listeners. Clicks become EventBus posts: the edit button posts
 * an OptionsInfo in Flow mode, and a row posts the tapped VoiceFlowListItem, which subscribers
 * handle.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import voice.InfoCard
import voice.OptionsInfo
import voice.VoiceSession
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.ModeName
import com.stfalcon.chatkit.messages.MessageHolders
import cn.rongcloud.sealmeeting.BR

/**
 * 流程列表
 */
class FlowListViewHolder(itemView: View) : MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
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
     * 编辑按钮单击事件
     */
    private fun onEditClick(message: VoiceSession, view: View?) {
        // This event carries only the mode and the session's input and output text.
        EventBus.getDefault().post(OptionsInfo(ModeName.Flow, message.inputText, message.outputText))
    }

    /**
     * 列表项目单击事件
     */
    private fun onItemClick(message: VoiceSession, view: View?, position: Int) {
        val flowItems = message.flowItems
        if (flowItems != null) {
            // The position maps to flowItems one for one, because the cards were added in the same
            // order.
            EventBus.getDefault().post(flowItems[position])
        }
    }

    override fun onBind(message: VoiceSession) {
        // The base incoming binding runs before the nested list is set up.
        super.onBind(message)
        // 显示的列表数据
        val list = ArrayList<InfoCard>()
        message.flowItems?.forEach {
            // Gson can write null into fields declared non-null, so null and empty both become an
            // empty string. A missing TaskName gives the head "[流程]" alone.
            val head = if (it.taskName.isNullOrEmpty()) "" else it.taskName
            val info = if (it.createEmpName.isNullOrEmpty()) "" else it.createEmpName
            list.add(InfoCard("[流程]$head", info, -1))
        }

        // Rebuilding the adapter on each bind keeps recycled holders from showing another
        // message's rows.
        adapter = ListAdapter(context, list, R.layout.adapter_voicehelper_content, BR.item)
        adapter?.showSeparator = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        editView.setOnClickListener { view: View -> onEditClick(message, view) }
        adapter?.setOnItemClickListener { view: View?, position: Int -> onItemClick(message, view, position) }
    }
}
