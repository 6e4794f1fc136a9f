/*
 * Stores the registration ID that vivo push hands back as the channel ID in AppPreferences.
 */
package com.valdavo.iofficemx.module.push.receiver

import android.content.Context
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import app.util.AppPreferences

class VivoMessageReceiver : OpenClientPushMessageReceiver() {
    // 收到 vivo 推送的 regId 后保存
    override fun onReceiveRegId(context: Context?, regId: String?) {
        "regId：$regId"
        val command: String = regId ?: ""
        if (context != null) {
            // IDs of 18 characters or fewer, including empty or null ones, are dropped.
            if (command.isNotEmpty() && command.length > 18) {
                AppPreferences.getInstance(context).setChannelId(command)
            }
        }
    }
}
