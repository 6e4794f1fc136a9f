/*
 * Receives Xiaomi push callbacks. A clicked notification's content is logged, parsed from JSON
 * into a NotificationInfo, saved through a NotificationStore built on the application context,
 * posted on EventBus and opened. A registration result stores the new ID as the channel ID in
 * AppPreferences.
 */
package com.valdavo.iofficemx.module.push.receiver

import android.content.Context
import androidx.annotation.Keep
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.db.model.NotificationInfo
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import app.download.NamedItem
import app.db.NotificationStore
import app.util.AppPreferences
import app.util.JsonUtils
import app.util.UiUtils

@Keep
class MiPushReceiver : PushMessageReceiver() {

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        message?.let {
            JsonUtils.log(it.content)

            val notificationInfo = JsonUtils.fromJson(
                it.content,
                NotificationInfo::class.java
            )
            // Saving is skipped when context is null. The event is still posted, and
            // openNotification still receives the null context.
            context?.applicationContext?.let {
                val store = NotificationStore(it)
                store.save(notificationInfo)
            }

            EventBus.getDefault().post(
                NamedItem(
                    notificationInfo.id,
                    notificationInfo.modeId
                )
            )
            UiUtils.openNotification(context, notificationInfo)
        }
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        context?.let {
            // Only a result code of 0 counts as success. The first command argument, or an empty
            // string when there is none, becomes the channel ID.
            if (message != null && message.resultCode == 0L) {
                val command = message.commandArguments?.firstOrNull() ?: ""
                AppPreferences.getInstance(it).setChannelId(command)
            } else {
                JsonUtils.log("小米推送注册失败：${message?.reason ?: ""}")
            }
        }
    }
}
