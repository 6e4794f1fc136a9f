/*
 * Binds a text message the user sent: the text fills the bubble, and a long press on its container
 * posts a MessageLongClickEvent carrying the bound session over EventBus.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.voicehelper.R
import voice.MessageLongClickEvent
import voice.VoiceSession

class OutcomingMessageViewHolder(itemView: View) :
    BaseOutcomingMessageViewHolder<VoiceSession>(itemView) {
    private val messageText: TextView? = itemView.findViewById(R.id.messageText)
    private val containerView: View? = itemView.findViewById(R.id.layout)

    @RequiresApi(23)
    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        messageText?.text = message.text
        containerView?.setOnLongClickListener { v ->
            EventBus.getDefault().post(MessageLongClickEvent(message))
            // Returning true consumes the long press, so no click handling follows it.
            true
        }
    }
}
