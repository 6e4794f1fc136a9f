package wifi

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager

/**
 * Reads the Wi-Fi network the device is connected to, for clocking in.
 */
object WifiInfoHelper {

    /**
     * [bssid, ssid] of the current Wi-Fi connection (ssid without its quotes); empty when there is
     * no connection.
     */
    fun getWifiInfo(activity: Activity): List<String> {
        val manager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = manager.connectionInfo ?: return emptyList()
        val bssid = info.bssid ?: return emptyList()
        return listOf(bssid, info.ssid.removeSurrounding("\""))
    }
}
