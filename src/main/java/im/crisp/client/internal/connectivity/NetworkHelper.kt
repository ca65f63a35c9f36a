/*
 * Tracks device connectivity, relays connectivity changes to registered listeners, resolves the
 * website identifier and builds the HTTP client for REST calls. startNetworkMonitoring registers
 * one system callback whose onAvailable and onLost go through onNetworkAvailable and onNetworkLost
 * to the synchronized notify methods. Those methods call every listener in the shared list, and
 * stopNetworkMonitoring unregisters the callback. Requests passing through intercept are rejected
 * with an IOException whenever isNetworkAvailable reports no usable transport. getWebsiteId caches
 * its parsed result, keyed by the raw session value it came from.
 */
package im.crisp.client.internal.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import chain.ViewState
import http.AdSettings
import http.HttpResponse
import http.LabeledToggleComposer
import im.crisp.client.external.Crisp
import im.crisp.client.external.Logger
import im.crisp.client.internal.errors.ConfigurationException
import im.crisp.client.internal.store.SessionStore
import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import logging.LoggingInterceptor

object NetworkHelper {

    /**
     * Both methods run on every registered listener while the NetworkHelper lock is held, so they
     * should not block.
     */
    interface ConnectivityListener {
        fun onAvailable2()
        fun onLost2()
    }

    private const val BASE_URL: String = "https://crisp.chat/"

    /**
     * Paired with lastWebsiteId so getWebsiteId parses again only when the session value changes.
     */
    private var cachedWebsiteId: String? = null
    private var lastWebsiteId: String? = null
    /**
     * Non-null only while a callback is registered; start skips registration when it is set, and
     * stop clears it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private val listeners = ArrayList<ConnectivityListener>()
    val isOnline: Boolean
        /**
         * Check if the device has an active network connection.
         *
         * @return true if the device is online, false otherwise
         */
        get() = isNetworkAvailable(null)

    fun intercept(chain: ViewState): HttpResponse = proceedIfOnline(chain)

    fun logInfo(msg: String) = log(msg)

    /**
     * Returns false and leaves the list unchanged when an equal listener is already registered.
     */
    @Synchronized
    fun addListener(listener: ConnectivityListener): Boolean {
        if (listeners.contains(listener)) return false
        listeners.add(listener)
        return true
    }

    @Synchronized
    fun removeListener(listener: ConnectivityListener): Boolean {
        if (!listeners.contains(listener)) return false
        listeners.remove(listener)
        return true
    }

    /**
     * Only the first call while not monitoring registers a callback; later calls do nothing until
     * stopNetworkMonitoring clears it.
     */
    fun startNetworkMonitoring(context: Context) {
        if (networkCallback == null) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    onNetworkAvailable()
                }

                override fun onLost(network: Network) {
                    onNetworkLost()
                }
            }

            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Use standard NetworkRequest
            val request = NetworkRequest.Builder().build()
            // No transport is added to the request, so these callbacks are not limited to the
            // cellular, Wi-Fi and Ethernet transports that isNetworkAvailable accepts.
            cm.registerNetworkCallback(request, networkCallback!!)
        }
    }

    /**
     * Does nothing when not monitoring; clearing the field lets a later startNetworkMonitoring
     * register again.
     */
    fun stopNetworkMonitoring(context: Context) {
        networkCallback?.let {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.unregisterNetworkCallback(it)
            networkCallback = null
        }
    }

    fun onNetworkAvailable() {
        notifyAvailableListeners()
    }

    fun onNetworkLost() {
        notifyLostListeners()
    }

    /**
     * Get the website identifier.
     * The slash separator is trimmed if present.
     *
     * @return The website ID.
     */
    @Throws(ConfigurationException::class)
    fun getWebsiteId(): String {
        val websiteId = SessionStore.getInstance().getWebsiteId()

        // Example: two calls with "abc" parse once and return the cached "abc"; if the session
        // then holds "xyz", the id is parsed again.
        if (cachedWebsiteId == null || websiteId != lastWebsiteId) {
            try {
                // The id becomes the path of a URL, so "abc/" gives the path "/abc/".
                val legacyUrl = URL(BASE_URL + websiteId)
                // Trailing empty segments are dropped, as String.split does in Java
                val encodedPath = URI(
                    legacyUrl.protocol, legacyUrl.host, legacyUrl.path, null
                ).toURL().path.split("/").dropLastWhile { it.isEmpty() }
                // The last non-empty segment is kept: "/abc/" splits to "", "abc" and yields
                // "abc", while "a/b" yields "b".
                cachedWebsiteId = encodedPath[encodedPath.size - 1]
                lastWebsiteId = websiteId
            } catch (e: MalformedURLException) {
                // Both parse errors are wrapped in the same exception type, so callers handle a
                // single case.
                throw ConfigurationException("Invalid WebsiteID", e)
            } catch (e: URISyntaxException) {
                throw ConfigurationException("Invalid WebsiteID", e)
            }
        }

        return cachedWebsiteId!!
    }

    /**
     * Check if the device has an active network connection.
     *
     * @param context  The context to use. If null, it fetches the SDK's context.
     * @return true if the device is online, false otherwise
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // An explicit context is used first, then the SDK's application context; without either,
        // the result is false.
        val ctx = context ?: Crisp.getApplicationContext() ?: return false
        
        return try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or no capabilities reported for it, counts as offline.
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * Create the HTTP client used for REST requests, with request logging when enabled.
     */
    fun createHttpClient(): LabeledToggleComposer {
        val networkInterceptor = NetworkInterceptor()
        val builder = LabeledToggleComposer.Builder()

        // NetworkInterceptor is added before any logging interceptor.
        builder.interceptors.add(networkInterceptor)

        val logLevel = Crisp.getLogLevel()

        val level = logLevel.toHttpLevel()
        // The SDK log level is mapped to an HTTP logging level, and NONE skips logging entirely.
        if (level != LoggingInterceptor.Level.NONE) {
            // Add network logging logic if requested.
            val loggingInterceptor = LoggingInterceptor(androidx.media3.extractor.b_2())
            loggingInterceptor.level = level
            builder.addInterceptor(loggingInterceptor)
        }

        // Each call builds a new client with its own interceptor instances.
        return LabeledToggleComposer(builder)
    }

    /**
     * Shares the lock with addListener and removeListener, so the list cannot change during
     * iteration.
     */
    @Synchronized
    private fun notifyAvailableListeners() {
        for (listener in listeners) {
            listener.onAvailable2()
        }
    }

    @Synchronized
    private fun notifyLostListeners() {
        for (listener in listeners) {
            listener.onLost2()
        }
    }

    @Throws(IOException::class)
    private fun proceedIfOnline(chain: AdSettings.ContentTypes): HttpResponse {
        // The check runs before proceeding, so an offline request never reaches the rest of the
        // chain.
        if (!isOnline) {
            throw IOException("No network connectivity")
        }
        return chain.proceed(chain.request())
    }

    private fun log(msg: String) {
        Crisp.log(Logger.Level.INFO, "Crisp", msg)
    }
}
