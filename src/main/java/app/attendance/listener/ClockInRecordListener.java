/*
 * Callback through which a clock-in record fragment reports that its record changed.
 */
package app.attendance.listener;

import com.valdavo.iofficemx.module.attendance.fragment.ClockInRecordFragment;

public interface ClockInRecordListener {
    void onClockInRecordChanged(ClockInRecordFragment fragment);
}
