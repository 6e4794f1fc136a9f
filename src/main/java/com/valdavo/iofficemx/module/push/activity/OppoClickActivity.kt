/*
 * Handles a tap on an Oppo push notification, whose fields arrive as separate string extras rather
 * than as JSON. Every extra is copied into a map, and the known keys are turned into a
 * NotificationInfo with an empty first field and false. It is then saved, posted on EventBus and
 * opened before the activity finishes.
 */
package com.valdavo.iofficemx.module.push.activity

import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.db.model.NotificationInfo
import dagger.hilt.android.AndroidEntryPoint
import app.download.NamedItem
import repository.NotificationRepository
import app.util.UiUtils
import javax.inject.Inject

@AndroidEntryPoint
class OppoClickActivity : Hilt_OppoClickActivity() {

    @Inject
    lateinit var repository: NotificationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val map = HashMap<String, String?>()
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            val keys = bundle.keySet()
            for (key in keys) {
                // getString gives null for an extra that is not a string, so such keys map to
                // null.
                map[key] = bundle.getString(key)
            }
            map.toString()
        }
        val modeID =
            if (map.containsKey("ModeID")) map["ModeID"]?.replace("#", "&") else ""
        val cDate = if (map.containsKey("CDate")) map["CDate"] else ""
        // An absent key parses "0", and a key with a null value falls to 0 through the elvis.
        // UserId below follows the same rule.
        val type = (if (map.containsKey("Type")) map["Type"] else "0")?.toInt() ?: 0
        val content = if (map.containsKey("Content")) map["Content"] else ""
        val userId = (if (map.containsKey("UserId")) map["UserId"] else "0")?.toInt() ?: 0

        val notificationInfo = NotificationInfo(
            "",
            modeID,
            type,
            content,
            cDate,
            false,
            userId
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
