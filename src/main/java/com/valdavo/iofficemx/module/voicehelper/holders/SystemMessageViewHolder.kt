/*
 * Binds a system notice by putting the session text into the bubble; unlike the other holders it
 * skips super.onBind, so only that text is set.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valdavo.iofficemx.module.voicehelper.R
import com.stfalcon.chatkit.messages.MessageHolders
import voice.VoiceSession

class SystemMessageViewHolder(itemView: View) :
    MessageHolders.BaseOutcomingMessageViewHolder<VoiceSession>(itemView) {
    private val context: Context = itemView.context
    private val messageText: TextView? = itemView.findViewById(R.id.messageText)
    override fun onBind(message: VoiceSession) {
        messageText?.text = message.text
    }

}
