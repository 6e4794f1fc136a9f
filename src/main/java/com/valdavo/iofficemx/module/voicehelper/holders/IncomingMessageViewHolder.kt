/*
 * Binds a plain incoming text message and forwards user taps as EventBus events. A long press
 * posts MessageLongClickEvent and a click posts the session itself. The message whose id is "1_1"
 * gets special styling: it is shown in the primary colour and underlined, while every other
 * message is black without underline. Both styling branches run on every bind, so state from a
 * recycled view is always reset.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import voice.MessageLongClickEvent
import voice.VoiceSession
import com.valdavo.iofficemx.module.voicehelper.R
import com.stfalcon.chatkit.messages.MessageHolders

/**
 * 接收到的消息ViewHolder
 */
class IncomingMessageViewHolder(itemView: View) : MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
    /**
     * 文本消息
     */
    private val textView = itemView.findViewById<TextView>(R.id.tvContent)

    /**
     * 布局控件
     */
    private val layout = itemView.findViewById<View>(R.id.layout)

    /**
     * 上下文对象
     */
    private val context: Context = textView.context

    /**
     * 长按事件
     */
    private fun onLongClick(message: VoiceSession, view: View): Boolean {
        EventBus.getDefault().post(MessageLongClickEvent(message))
        return true
    }

    /**
     * 单击事件处理
     */
    private fun onClick(message: VoiceSession, view: View) {
        // The whole VoiceSession is posted, so the subscriber decides what a tap on this message
        // does.
        EventBus.getDefault().post(message)
    }

    override fun onBind(message: VoiceSession) {
        textView.text = message.text
        // The id is compared exactly, so any other id, including null, takes the black branch.
        if (message.id == "1_1") {
            textView.setTextColor(context.getColor(R.color.colorPrimary))
            // Only the underline flag is added here, keeping the other paint flags. The else branch
            // clears it so a recycled view loses the underline.
            textView.paint.flags = textView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.setTextColor(Color.BLACK)
            // The underline bit is cleared with a bitwise AND of its inverse, which leaves the
            // other paint flags as they were.
            textView.paint.flags = textView.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        // The safe call skips wiring listeners when the layout has no view with this id.
        layout?.setOnLongClickListener { view -> onLongClick(message, view) }
        layout?.setOnClickListener { view -> onClick(message, view) }
    }
}
