/*
 * Answers whether the device has a usable network by asking ConnectivityManager about the active
 * network at call time. Nothing is cached between calls. The three public methods give the same
 * answer, so callers may use any of them.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Keeps the context only to fetch ConnectivityManager on each call.
 */
class NetworkChecker(private val context: Context) {

    /**
     * True only when the active network has Wi-Fi, cellular or Ethernet transport. Other
     * transports on their own count as no network. Needs ACCESS_NETWORK_STATE.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities need API 23. Older releases use the deprecated
        // NetworkInfo instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network, or no capabilities for it, counts as offline.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Checks transport only, not validation, so a Wi-Fi network without internet access
            // still returns true.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        // Older devices: fall back to the active network type
        val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
        // TYPE_MOBILE, TYPE_WIFI and TYPE_ETHERNET give true. Any other type, such as
        // TYPE_BLUETOOTH, gives false.
        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }

    /** The same check under the other names that callers use. */
    fun isNetworkConnected(): Boolean = isNetworkAvailable()

    fun isConnected(): Boolean = isNetworkAvailable()
}
