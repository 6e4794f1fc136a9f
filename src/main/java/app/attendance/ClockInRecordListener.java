/*
 * Single-method callback that receives a ClockInRecordActivity instance from whoever invokes it.
 */
package app.attendance;

import com.valdavo.iofficemx.module.attendance.activity.ClockInRecordActivity;

public interface ClockInRecordListener {
    void onClockInRecord(ClockInRecordActivity activity);
}
