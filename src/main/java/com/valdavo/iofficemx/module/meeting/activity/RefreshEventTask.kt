package com.valdavo.iofficemx.module.meeting.activity

import org.greenrobot.eventbus.EventBus
import event.RefreshEvent
import java.util.TimerTask

class RefreshEventTask : TimerTask() {
    override fun run() {
        // A Timer runs this on its own thread, not the main thread.
        EventBus.getDefault().post(RefreshEvent())
    }
}
