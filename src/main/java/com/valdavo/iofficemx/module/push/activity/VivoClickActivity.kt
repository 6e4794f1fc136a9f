/*
 * Handles a tap on a vivo push notification. It parses the pushData JSON, saves it, posts a
 * NamedItem on EventBus and opens it. The work happens in onCreate, but the activity only finishes
 * in onResume.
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
class VivoClickActivity : Hilt_VivoClickActivity() {

    @Inject
    lateinit var repository: NotificationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val content = intent.getStringExtra("pushData") ?: ""
            // With no pushData nothing is saved or opened, and the activity still closes when it
            // resumes.
            if (content.isNotEmpty()) {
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
            }
        } catch (e: Exception) {
            // 推送数据处理失败时忽略
        }
    }

    override fun onResume() {
        super.onResume()
        finish()
    }

}
