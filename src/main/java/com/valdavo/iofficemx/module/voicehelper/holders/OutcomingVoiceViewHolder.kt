/*
 * Binds a voice message the user sent, showing its text and recording duration; a long press on
 * the container posts a MessageLongClickEvent for the bound session over EventBus.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.view.View
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.voicehelper.R
import voice.MessageLongClickEvent
import voice.VoiceSession

class OutcomingVoiceViewHolder(itemView: View) :
    BaseOutcomingMessageViewHolder<VoiceSession>(itemView) {
    private val messageText: TextView? = itemView.findViewById(R.id.messageText)
    private val voiceTimeText: TextView? = itemView.findViewById(R.id.tvVoiceTime)
    private val containerView: View? = itemView.findViewById(R.id.layout)
    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        messageText?.text = message.text
        // With no recording, the ?. chain yields null and the duration label is left empty.
        voiceTimeText?.text = message.recording?.duration
        containerView?.setOnLongClickListener { v ->
            EventBus.getDefault().post(MessageLongClickEvent(message))
            // Returning true marks the long press as handled.
            true
        }
    }
}
