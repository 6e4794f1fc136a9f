/*
 * A TimerTask that, when run, posts a new ListRefreshEvent on the default EventBus.
 */
package com.valdavo.iofficemx.module.topic.activity

import event.ListRefreshEvent
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

class DelayedPostTask : TimerTask() {
    override fun run() {
        EventBus.getDefault().post(ListRefreshEvent())
    }
}
