/*
 * Runs on the Timer thread and only sends an empty Message, so ClockTimeHandler updates the clock
 * on its own thread.
 */
package com.valdavo.iofficemx.module.attendance.fragment

import android.os.Message
import java.util.TimerTask

class ClockTimerTask(val handler: ClockInFragment.ClockTimeHandler) : TimerTask() {
    override fun run() {
        val msg = Message()
        handler.sendMessage(msg)
    }
}
