/*
 * Tracks whether the default network reports internet capability and forwards each change to the
 * view model's setPurchaseDialogVisible. register must run first: it installs networkCallback,
 * reads the current state through computeCurrentInternet and pushes it once. unregister removes
 * the callback. Both are @Synchronized and guarded by callbackRegistered, so repeated calls do
 * nothing. After registration, each callback overwrites hasInternet and notifies again. The static
 * isNetworkConnected checks the active network by transport type instead.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class NetworkMonitor(
    context: Context,
    val listener: OthersUIStateControlsViewModel
) {
    val connectivityManager =
        context.getSystemService("connectivity") as ConnectivityManager

    @Volatile
    var callbackRegistered = false

    @Volatile
    var hasInternet: Boolean = false

    /**
     * Exceptions from the listener are caught and logged with the status, so they do not propagate
     * into register or the network callbacks.
     */
    fun notifyNetworkStatus(isConnected: Boolean) {
        try {
            listener.setPurchaseDialogVisible(isConnected)
        } catch (e: Exception) {
            DebugLog.write("NETWORK_LOG", "onNetworkStatusChanged($isConnected) failed: ${e.message}")
        }
    }

    @Synchronized
    fun register() {
        if (callbackRegistered) return
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // The flag is set only after registration succeeds. If registerDefaultNetworkCallback
            // throws, the flag stays false and a later register call tries again.
            callbackRegistered = true
            // Reads the state right away instead of waiting for the first callback, so the
            // listener gets a value as soon as register returns.
            hasInternet = computeCurrentInternet()
            notifyNetworkStatus(hasInternet)
        } catch (e: Exception) {
            DebugLog.write("NETWORK_LOG", "Failed to register network callback: ${e.message}")
        }
    }

    @Synchronized
    fun unregister() {
        if (!callbackRegistered) return
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            // If unregisterNetworkCallback throws, the exception is ignored and callbackRegistered
            // stays true.
            callbackRegistered = false
        } catch (ignored: Exception) {}
    }

    /**
     * Initialized in declaration order with the other properties during construction, so it exists
     * before register or unregister can use it.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) {
            System.currentTimeMillis()
            hasInternet = true
            notifyNetworkStatus(true)
        }

        override fun onLost(network: android.net.Network) {
            System.currentTimeMillis()
            hasInternet = false
            notifyNetworkStatus(false)
        }

        override fun onCapabilitiesChanged(network: android.net.Network, networkCapabilities: android.net.NetworkCapabilities) {
            // This tests NET_CAPABILITY_INTERNET, not NET_CAPABILITY_VALIDATED. A network that
            // claims internet but has not been validated still counts as connected.
            val hasValidated = networkCapabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            hasInternet = hasValidated
            notifyNetworkStatus(hasValidated)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            hasInternet = false
            notifyNetworkStatus(false)
        }
    }

    private fun computeCurrentInternet(): Boolean {
        return try {
            // No active network gives false, as do null capabilities and any Exception.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val currentCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            currentCapabilities?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } catch (ignored: Exception) {
            false
        }
    }

    companion object {
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            return try {
                val cm = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = cm.activeNetwork ?: return false
                val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
                // Only the transport is checked. Example: Wi-Fi with no internet access returns
                // true, while a network with none of these three transports returns false.
                networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
            } catch (ignored: Exception) {
                false
            }
        }
    }
}
