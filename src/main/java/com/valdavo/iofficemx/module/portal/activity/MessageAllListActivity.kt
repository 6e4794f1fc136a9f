/*
 * Hosts MessageAllListFragment in fragment_body. When the activity is destroyed, it asks
 * NotificationApi to mark all notifications read. On success it posts a MessageEvent on the
 * default EventBus.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.os.Bundle
import app.notification.network.NotificationApi
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.fragment.MessageAllListFragment
import com.valdavo.iofficemx.network.model.OperationResult
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import app.network.AuthAwareObserver

@AndroidEntryPoint
class MessageAllListActivity : Hilt_MessageAllListActivity() {

    /**
     * The fragment is created together with the activity instance, and each onCreate puts it into
     * fragment_body with replace.
     */
    val fragment = MessageAllListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_message_all_list)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_body, fragment)
            commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every onDestroy, so the mark-read request goes out whenever this activity
        // instance is destroyed.
        markAllRead()
    }

    private fun markAllRead() {
        NotificationApi.markAllNotificationsRead(this).subscribe(object : AuthAwareObserver<OperationResult>(this) {

            override fun onNext(response: OperationResult) {
                super.onNext(response)
                // The event is posted only from onNext, so a request that never delivers a result
                // posts nothing.
                EventBus.getDefault().post(MessageEvent())
            }
        })
    }
}
