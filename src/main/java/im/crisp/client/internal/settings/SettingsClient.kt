/*
 * Loads SDK settings in two asynchronous REST steps. loadPrelude resolves the website id and
 * requests the prelude. When the prelude is enabled and carries a URL, it chains into
 * loadSettings, whose payload is stamped with the id and URL, prepared and passed to the callback.
 * Each path through this code ends in one call to either onSettingsLoaded or onError. The api
 * property builds the REST client and a dynamic proxy for SettingsApi on first access, and every
 * later request reuses them.
 */
package im.crisp.client.internal.settings

import com.google.gson.Gson
import converter.JsonConverterFactory
import http.ClipEditingTabs
import im.crisp.client.external.Crisp
import im.crisp.client.external.Logger
import im.crisp.client.internal.connectivity.NetworkHelper
import im.crisp.client.internal.errors.ConfigurationException
import im.crisp.client.internal.errors.EmptyResponseException
import im.crisp.client.internal.errors.NetworkException
import im.crisp.client.internal.errors.SocketDisabledException
import im.crisp.client.internal.json.GsonProvider
import im.crisp.client.internal.models.Prelude
import im.crisp.client.internal.network.events.inbound.SettingsEvent
import im.crisp.client.internal.ui.SdkUtils
import java.lang.reflect.Proxy
import java.net.URL
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import rest.BuiltInConverters
import rest.CallAdapterFactory
import rest.ClipSectionComposables
import rest.ClipSectionState
import rest.ConverterFactory
import rest.RestCall
import rest.RestClient
import rest.RestInvocationHandler
import rest.RestPlatform

object SettingsClient {

    /**
     * Built on first read, then reused for every request.
     */
    private var api: SettingsApi? = null
        get() {
            if (field == null) {
                val converterFactories = ArrayList<ConverterFactory>()
                val callAdapterFactories = ArrayList<CallAdapterFactory>()

                val urlBuilder = ClipEditingTabs.Builder()
                // A null base means SETTINGS_URL must be an absolute URL.
                urlBuilder.parse(null, SETTINGS_URL)
                val baseUrl = urlBuilder.build()
                val pathSegments = baseUrl.pathSegments
                // A base ending in a slash has an empty last path segment; without the slash, the
                // last segment would be a name and this check would throw.
                if ("" != pathSegments[pathSegments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                }

                // Sharing NetworkHelper's client gives settings requests its offline check and
                // optional logging.
                val client = NetworkHelper.createHttpClient()
                Objects.requireNonNull(client, "client == null")
                val gson: Gson? = GsonProvider.getGson()
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                converterFactories.add(JsonConverterFactory(gson))

                val callbackExecutor = RestPlatform.callbackExecutor
                val platformDefaults = RestPlatform.defaults
                val allCallAdapterFactories = ArrayList<CallAdapterFactory>(callAdapterFactories)
                // The caller's adapter list is empty, so only the platform defaults are used,
                // bound to the same callback executor that is passed to RestClient.
                allCallAdapterFactories.addAll(platformDefaults.defaultCallAdapterFactories(callbackExecutor))
                val defaultConverterFactories = platformDefaults.defaultConverterFactories()
                // The capacity counts the built-in converter, the JSON converter and the platform
                // defaults.
                val allConverterFactories = ArrayList<ConverterFactory>(
                    converterFactories.size + 1 + defaultConverterFactories.size
                )
                // Built-in converters come first, then the JSON converter, then the platform defaults
                allConverterFactories.add(BuiltInConverters())
                allConverterFactories.addAll(converterFactories)
                allConverterFactories.addAll(defaultConverterFactories)
                // The client receives read-only views of both factory lists.
                val restClient = RestClient(
                    client,
                    baseUrl,
                    Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(allCallAdapterFactories),
                    callbackExecutor
                )

                val service = SettingsApi::class.java
                // Dynamic proxies can implement only interfaces.
                if (!service.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // Walks the service and all of its super-interfaces breadth first and rejects any
                // that declares type parameters. If SettingsApi extended a generic Base, the
                // message would name Base, followed by "which is an interface of" and SettingsApi.
                val deque = ArrayDeque<Class<*>>(1)
                deque.add(service)
                while (!deque.isEmpty()) {
                    val candidate = deque.removeFirst()
                    if (candidate.typeParameters.isNotEmpty()) {
                        val builder = StringBuilder("Type parameters are unsupported on ")
                        builder.append(candidate.name)
                        if (candidate != service) {
                            builder.append(" which is an interface of ")
                            builder.append(service.name)
                        }
                        throw IllegalArgumentException(builder.toString())
                    }
                    Collections.addAll(deque, *candidate.interfaces)
                }

                // Every call on the returned SettingsApi is routed to RestInvocationHandler, which
                // holds restClient.
                field = Proxy.newProxyInstance(
                    service.classLoader,
                    arrayOf<Class<*>>(service),
                    RestInvocationHandler(restClient)
                ) as SettingsApi
            }
            return field
        }

    /**
     * Load the SDK settings for a specific website.
     *
     * @param websiteId The website identifier.
     * @param timestamp The timestamp given by the prelude.
     * @param url The URL attached to the loaded settings.
     */
    fun loadSettings(
        websiteId: String,
        timestamp: Long,
        url: URL,
        callback: SettingsCallback
    ) = fetchSettings(websiteId, timestamp, url, callback)

    /**
     * Load the settings prelude for the current website.
     */
    fun loadPrelude(callback: SettingsCallback) {
        // A configuration error from resolving the id is reported through the callback instead of
        // being thrown.
        try {
            fetchPrelude(NetworkHelper.getWebsiteId(), callback)
        } catch (e: ConfigurationException) {
            callback.onError(e)
        }
    }

    private fun fetchPrelude(
        websiteId: String,
        callback: SettingsCallback
    ) {
        Crisp.log(
            Logger.Level.DEBUG,
            TAG,
            "Loading prelude."
        )
        // The request is queued, so loadPrelude returns before either callback method runs.
        api!!.getPrelude(websiteId, SdkUtils.getRequestParameter())
            .enqueue(object : ClipSectionComposables<Prelude> {
                override fun onResponse(
                    call: RestCall<Prelude>,
                    response: ClipSectionState<Prelude>
                ) {
                    // Only a successful status with a non-null, enabled body and a non-null URL
                    // goes on to load settings. Every other response, including an HTTP error
                    // status, is reported as SocketDisabledException.
                    if (response.rawResponse.isSuccessful) {
                        val body = response.body
                        if (body != null && body.isEnabled()) {
                            val preludeSettingsUrl = body.getUrl()
                            if (preludeSettingsUrl != null) {
                                // The prelude's timestamp goes into the settings request; the URL
                                // is only attached to the resulting event.
                                loadSettings(
                                    websiteId,
                                    body.getTimestamp(),
                                    preludeSettingsUrl,
                                    callback
                                )
                                return
                            }
                        }
                    }
                    callback.onError(SocketDisabledException("Socket disabled"))
                }

                override fun onFailure(
                    call: RestCall<Prelude>,
                    t: Throwable
                ) {
                    // Transport failures are wrapped in NetworkException, which keeps the cause.
                    callback.onError(NetworkException(t))
                }
            })
    }

    private fun fetchSettings(
        websiteId: String,
        timestamp: Long,
        url: URL,
        callback: SettingsCallback
    ) {
        Crisp.log(
            Logger.Level.DEBUG,
            TAG,
            "Loading settings."
        )
        // Only the id and timestamp are sent; url is applied to the event after it arrives.
        api!!.getSettings(websiteId, timestamp)
            .enqueue(object : ClipSectionComposables<SettingsEvent> {
                override fun onResponse(
                    call: RestCall<SettingsEvent>,
                    response: ClipSectionState<SettingsEvent>
                ) {
                    // An HTTP error status and a missing body both end as EmptyResponseException.
                    if (response.rawResponse.isSuccessful) {
                        val body = response.body
                        if (body != null) {
                            // The id and URL are set before prepare runs and before the callback
                            // receives the event.
                            body.setWebsiteId(websiteId)
                            body.setUrl(url)
                            body.prepare()
                            callback.onSettingsLoaded(body)
                            return
                        }
                    }
                    callback.onError(EmptyResponseException("Empty response"))
                }

                override fun onFailure(
                    call: RestCall<SettingsEvent>,
                    t: Throwable
                ) {
                    callback.onError(NetworkException(t))
                }
            })
    }

    interface SettingsCallback {
        fun onSettingsLoaded(event: SettingsEvent)
        fun onError(error: Throwable)
    }

    /**
     * The trailing slash is required by the check in the api getter.
     */
    private val SETTINGS_URL = "https://settings.crisp.chat/client/website/"
    private val TAG = "CrispSettingsREST"
}
