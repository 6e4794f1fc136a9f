package listener

import com.valdavo.iofficemx.module.meeting.bean.RoomBookingBean

/**
 * Clicks of a found meeting room: select it for the booking, or see its bookings.
 */
interface RoomActionListener {
    fun onBtnSelectClick(room: RoomBookingBean)

    fun onBtnDetailClick(room: RoomBookingBean)
}
