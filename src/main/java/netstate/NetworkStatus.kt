/*
 * Asks the connectivity system service for the active network; a missing service, no active
 * network or an unconnected one all give false.
 */
package netstate

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network. */
object NetworkStatus {
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
