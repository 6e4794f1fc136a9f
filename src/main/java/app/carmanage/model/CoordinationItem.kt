/*
 * Holds one coordination row read by Gson; formatTime prints a two-digit month and day followed by
 * 24-hour time in the device locale, leaving out the year.
 */
package app.carmanage.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoordinationItem(
    @SerializedName("ID") var id: Int = 0,
    @SerializedName("CarNumber") var carNumber: String = "",
    @SerializedName("DriverName") var driverName: String = "",
    @SerializedName("Time") var time: Date = Date()
) {

    fun formatTime() = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time)
}
