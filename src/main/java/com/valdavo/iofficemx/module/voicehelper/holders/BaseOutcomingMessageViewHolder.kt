/*
 * Draws the current user's avatar on outgoing chat messages. On each bind it reads the base URL
 * and user info from NetworkCache, builds the avatar URL from the user id, and loads it into the
 * valdavoIcon view. Subclasses inherit this behaviour through onBind.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.content.Context
import android.view.View
import app.util.AvatarUtils
import app.util.UiUtils
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.makeramen.roundedimageview.RoundedImageView
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.commons.models.IMessage

/**
 * 发出消息的基础ViewHolder，显示当前用户头像
 */
open class BaseOutcomingMessageViewHolder<MESSAGE : IMessage>(itemView: View) : MessageHolders.BaseMessageViewHolder<MESSAGE>(itemView) {

    private val avatarView = itemView.findViewById<RoundedImageView>(R.id.valdavoIcon)
    private val context: Context = itemView.context

    /**
     * 加载头像
     */
    fun loadAvatar(context: Context) {
        // The context passed in is used only for the cache lookups; the image load below uses the
        // holder's own itemView context.
        val baseUrl = NetworkCache.getInstance().getBaseUrl(context)
        val userInfo = NetworkCache.getInstance().getUserInfo(context)
        val url = AvatarUtils.getAvatarUrl(baseUrl, userInfo.id)
        UiUtils.loadAvatar(this.context, avatarView, url, userInfo.name)
    }

    /**
     * The avatar depends only on the logged-in user, so the message argument is not read and every
     * bind reloads the same image.
     */
    override fun onBind(message: MESSAGE) {
        loadAvatar(context)
    }
}
