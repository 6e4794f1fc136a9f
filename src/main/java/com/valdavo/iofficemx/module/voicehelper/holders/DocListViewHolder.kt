/*
 * Renders an incoming message listing official documents as cards with a "[公文]" prefix. Unlike the
 * outgoing holders, it first runs the base incoming binding and then rebuilds the nested list from
 * message.documents. Edit clicks post an OptionsInfo in DOC mode, and row clicks post the tapped
 * document; both go to the default EventBus. No long-press listener is set here.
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
 * 公文列表
 */
class DocListViewHolder(itemView: View) : MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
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
        // The view argument is unused; only the mode and the session's texts go into the event.
        EventBus.getDefault().post(OptionsInfo(ModeName.DOC, message.inputText, message.outputText))
    }

    /**
     * 列表项目单击事件
     */
    private fun onItemClick(message: VoiceSession, view: View?, position: Int) {
        val documents = message.documents
        if (documents != null) {
            // The position indexes documents directly because the cards were built from that list
            // in order.
            EventBus.getDefault().post(documents[position])
        }
    }

    /**
     * super.onBind runs first, so the base holder's binding is applied before the nested list
     * replaces the adapter.
     */
    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        // 显示的列表数据
        val list = ArrayList<InfoCard>()
        message.documents?.forEach {
            // Each card shows the prefixed title as its head and the creator as its body.
            list.add(InfoCard("[公文]" + it.title, it.creator, -1))
        }

        // A new adapter is made on every bind, so a recycled view drops the rows of its previous
        // message.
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
