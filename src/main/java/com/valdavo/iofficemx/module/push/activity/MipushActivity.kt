/*
 * Opens notifications delivered through the Umeng click activity. onMessage reads the JSON body
 * extra, saves the parsed NotificationInfo through NotificationRepository, opens it and finishes.
 * It posts no EventBus event.
 */
package com.valdavo.iofficemx.module.push.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.valdavo.iofficemx.module.db.model.NotificationInfo
import com.valdavo.iofficemx.module.push.R
import com.umeng.message.UmengNotifyClickActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import repository.NotificationRepository
import app.util.JsonUtils
import app.util.UiUtils

@Keep
class MipushActivity : UmengNotifyClickActivity() {

    /** The push SDK's base is no Hilt activity, so the repository comes from the app's component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryEntryPoint {
        fun notificationRepository(): NotificationRepository
    }

    lateinit var repository: NotificationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // The repository is set before super.onCreate, so it is already assigned if the base class
        // delivers onMessage during its own onCreate. Reading the lateinit field before this line
        // would throw.
        repository = EntryPointAccessors.fromApplication(this, RepositoryEntryPoint::class.java).notificationRepository()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mipush)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val body = intent?.getStringExtra("body")
        val info = JsonUtils.fromJson(
            body,
            NotificationInfo::class.java
        )
        repository.save(info)

        UiUtils.openNotification(this, info)
        finish()
    }
}
