/*
 * Reads the active network from the connectivity system service and answers true only when one
 * exists and reports itself connected.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network.
 */
object NetworkUtils {
    /**
     * The suppression covers activeNetworkInfo, which the platform marks deprecated.
     */
    @Suppress("DEPRECATION")
    fun isNetworkEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
