/*
 * Decides whether traffic should be treated as cellular. When capabilities are known, it asks for
 * the cellular transport directly. Otherwise it falls back to per-type network info and returns
 * true only when neither Ethernet nor WiFi is both available and connected.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.diag.DebugLog
import mobi.lannevel.client.DCClientApplication
import transport.Session

fun Context.getConnectivityManager(): ConnectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun isOffWifiAndEthernet(): Boolean {

    val connectivityManager = DCClientApplication.context.getConnectivityManager()

    // Ethernet is checked first. A missing network info for a type counts as not connected.
    if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)?.let { it.isAvailable && it.isConnected } == true) {
        DebugLog.verbose("MainChannel", "Connected via Ethernet")
        return false
    }

    if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.let { it.isAvailable && it.isConnected } == true) {
        DebugLog.verbose("MainChannel", "Connected via WiFi")
        return false
    }

    return true
}

/**
 * A null session, config or current state all lead to the fallback check.
 */
fun Session?.isCellTransportActive() = (this?.config?.current).isUsingCellTransport()

// Without known capabilities, anything other than Ethernet or WiFi counts as cellular.
fun NetworkState?.isUsingCellTransport(): Boolean {

    val result = this?.capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: isOffWifiAndEthernet()

    DebugLog.verbose("ConnectionUtils", "isUsingCellTransport? %s", result)

    return result
}
