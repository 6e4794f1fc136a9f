package com.valdavo.iofficemx.module.meeting.activity

import bj.c
import event.ClosedChannel
import java.util.TimerTask

class RefreshEventTask : TimerTask() {
    override fun run() {
        // A Timer runs this on its own thread, not the main thread.
        c.d().n(ClosedChannel())
    }
}
