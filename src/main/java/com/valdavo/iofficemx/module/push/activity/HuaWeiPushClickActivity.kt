/*
 * Handles a tap on a Huawei push notification. The JSON in the pushData extra becomes a
 * NotificationInfo, which is saved through the injected repository, posted on EventBus as a
 * NamedItem of its id and modeId, and opened, after which the activity closes.
 */
package com.valdavo.iofficemx.module.push.activity

import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.db.model.NotificationInfo
import dagger.hilt.android.AndroidEntryPoint
import app.download.NamedItem
import repository.NotificationRepository
import app.util.JsonUtils
import app.util.UiUtils
import javax.inject.Inject

@AndroidEntryPoint
class HuaWeiPushClickActivity : Hilt_HuaWeiPushClickActivity() {

    @Inject
    lateinit var repository: NotificationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra is passed on to the parser as an empty string.
        val content = intent.getStringExtra("pushData") ?: ""
        val notificationInfo = JsonUtils.fromJson(
            content,
            NotificationInfo::class.java
        )
        repository.save(notificationInfo)
        EventBus.getDefault().post(
            NamedItem(
                notificationInfo.id,
                notificationInfo.modeId
            )
        )
        UiUtils.openNotification(this, notificationInfo)
        finish()
    }
}
