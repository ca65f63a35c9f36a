/*
 * Wraps an injected Ktor HttpClient to fetch and update catalogue data (audios, effects,
 * favorites, searches, stickers, fonts, transitions) and to run the device handshake. Every method
 * builds its URL by appending a path and query string to AppSettings.appId, always adding country
 * and language from Constants and, apart from handshake, Constants.deviceId. The response body is
 * deserialized into the method's return type. Any exception along the way is logged or reported
 * and turned into a null result, so callers only ever see a value or null. The only shared state
 * is timeoutConfig, which some methods copy into their per-request timeout.
 */
package app.api2

import app.api.ApiTimeLogger
import app.api.Constants
import app.dispatch.AmplitudaErrorHandler
import app.effects.EffectsResponse
import app.effects.TransitionsResponse
import app.export.text.DebugLog as ExportDebugLog
import app.models.AudiosResponse
import app.models.FontsResponse
import app.models.Handshake
import app.models.MakeFavorite
import app.models.RecentSearchesResponse
import app.models.StickersResponse
import app.util.AppSettings
import app.util.DebugLog
import editor.models.FavoritesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter
import kotlin.time.TimeSource

/**
 * timeoutConfig sets 10,000 ms for the request, connect and socket limits. Only getEffects,
 * getRecentSearches, getRecommendedSearches, removeRecentSearch, setFavorite and getTransitions
 * copy it into their requests. The others use whatever the client itself is configured with.
 */
class ApiService(private val httpClient: HttpClient) {

    // Configurable Ktor timeout (ms)
    internal val timeoutConfig = HttpTimeoutConfig(10_000L, 10_000L, 10_000L)

    // ── Audios ────────────────────────────────────────────────────────────────
    suspend fun searchAudios(page: Int, search: String?): AudiosResponse? {
        // A null search becomes an empty string, so the search parameter is still present in the
        // URL.
        val query = search ?: ""
        return try {
            // appId is joined straight onto the path, so it has to end with a path separator. Only
            // the search text is URL-encoded; page and the Constants values go in as they are. For
            // example, page=2 and search "lo fi" give search=lo%20fi&per_page=40&page=2.
            val url = "${AppSettings.appId}audios?device_id=${Constants.deviceId}&search=${query.encodeURLParameter()}&per_page=40&page=$page&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Audio Data-> URL->{url}")

            val response = httpClient.get(url)

            // The decode for this log line runs before the value is returned. If decoding fails
            // here, control jumps straight to the catch and the method returns null.
            DebugLog.logKmp("Audio Data-> " + "${response.body<AudiosResponse>().data?.items?.size}" + ",\n " + response.body<AudiosResponse>().data?.meta)
            response.body<AudiosResponse>()

        } catch (ex: Exception) {
            // Network errors, timeouts and deserialization errors all end up here. Callers
            // therefore cannot tell them apart and only get null.
            ExportDebugLog.logError("Invalidate JSON Error: ", ex.message)
            null
        }
    }

    // ── More Effects ──────────────────────────────────────────────────────────
    suspend fun getEffects(page: Int): EffectsResponse? {
        return try {
            // Effects are paged 120 at a time, and the platform is fixed to android.
            val url = "${AppSettings.appId}effects?device_id=${Constants.deviceId}&per_page=120&page=$page&platform=android&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Effects URL-> $url")

            // The per-request timeout block applies the three timeoutConfig limits to this call
            // only.
            val response = httpClient.get(url) {
                timeout {
                    requestTimeoutMillis = timeoutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeoutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeoutConfig.socketTimeoutMillis
                }
            }

            response.body<EffectsResponse>()
        } catch (e: Exception) {
            // Unlike the other methods, this one sends the full stack trace to
            // AmplitudaErrorHandler under the EffectsAPIError tag instead of writing to the local
            // error log.
            AmplitudaErrorHandler.reportError("JSON parsing or network failure: ", e.stackTraceToString(), "EffectsAPIError")
            null
        }
    }

    // ── Favorites ─────────────────────────────────────────────────────────────
    suspend fun getFavorites(page: Int): FavoritesResponse? {
        return try {
            // Favorites use the v3 user path with a page size of 20.
            val url = "${AppSettings.appId}v3/user/favourites?device_id=${Constants.deviceId}&per_page=20&page=$page&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Get Favorites Data-> URL-> $url")

            val response = httpClient.get(url)

            DebugLog.logKmp("Get Favorites Category Data-> ${response.body<FavoritesResponse>()}" + "\n\n")
            response.body<FavoritesResponse>()

        } catch (ex: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", ex.message)
            null
        }
    }

    // ── Handshake ─────────────────────────────────────────────────────────────
    suspend fun handshake(
        cacheLifeTime: String,
        deviceIdentifier: String,
        identifier: String
    ): Handshake? {
        return try {
            // Handshake sends the caller's identifiers instead of Constants.deviceId. They are
            // inserted without URL encoding, and cacheLifeTime goes out as the version parameter.
            val url = "${AppSettings.appId}handshake?device_identifier=$deviceIdentifier&device_type=android&identifier=$identifier&version=$cacheLifeTime&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Handshake Url -> url")
            // A monotonic time mark keeps the measured duration unaffected by changes to the wall
            // clock.
            val beginTime = TimeSource.Monotonic.markNow()
            DebugLog.w("API_TIME_LOG", "calling handshake")
            // Logs the call duration with its status, or -1 when the request fails
            val response = try {
                // The POST carries no body; all the data travels in the query string.
                httpClient.post {
                    method = HttpMethod.Post
                    url(url)
                    // This timeout block assigns none of the timeoutConfig values, unlike the
                    // other timed methods.
                    timeout { }
                }.also {
                    // The status code and the elapsed milliseconds are logged as soon as the
                    // response arrives, whatever the status is.
                    ApiTimeLogger.logApiCall(it.status.value, beginTime.elapsedNow().inWholeMilliseconds, "handshake")
                }
            } catch (e: Exception) {
                ApiTimeLogger.logApiCall(-1, beginTime.elapsedNow().inWholeMilliseconds, "handshake")
                // Rethrowing after logging -1 lets the outer catch still log the error and return
                // null.
                throw e

            }


            val data = response.body<Handshake>()
            // Only the part of deviceId from index 8 onward is logged. A null deviceId skips the
            // substring and logs as null.
            val token = data.deviceId?.run { substring(8) }
            DebugLog.logKmp( "Handshake Data -> deviceId=$token")
            // The full decoded Handshake is returned, not the shortened token.
            data

        } catch (ex: Exception) {
            ExportDebugLog.logError("handShakesApi: Invalidate JSON Error: ", ex.message)
            null
        }
    }

    // ── Recent Searches ───────────────────────────────────────────────────────
    suspend fun getRecentSearches(): RecentSearchesResponse? {
        return try {
            // Recent searches take no page or search parameters, only the device, country and
            // language.
            val url = "${AppSettings.appId}search/query/recent?device_id=${Constants.deviceId}&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Recent Searches Data-> URL-> url")

            val response = httpClient.get(url) {
                timeout {
                    requestTimeoutMillis = timeoutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeoutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeoutConfig.socketTimeoutMillis
                }
            }

            DebugLog.logKmp("Recent Searches Data-> ${response.body<RecentSearchesResponse>()}" + "\n\n")
            response.body<RecentSearchesResponse>()

        } catch (ex: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", ex.message)
            null
        }
    }

    // ── Recommended Searches ──────────────────────────────────────────────────
    suspend fun getRecommendedSearches(page: Int, search: String?): RecentSearchesResponse? {
        val input = search ?: ""
        return try {
            // Surrounding whitespace is trimmed before encoding, so "  cats " is sent as
            // search=cats. The page size here is 15.
            val query = input.trim()
            val url = "${AppSettings.appId}search/query/recommendation?device_id=${Constants.deviceId}&search=${query.encodeURLParameter()}&per_page=15&page=$page&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Recent Searches Data-> URL-> url")

            val response = httpClient.get(url) {
                timeout {
                    requestTimeoutMillis = timeoutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeoutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeoutConfig.socketTimeoutMillis
                }
            }

            DebugLog.logKmp("Recent Searches Data-> ${response.body<RecentSearchesResponse>()}" + "\n\n")
            response.body<RecentSearchesResponse>()

        } catch (ex: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", ex.message)
            null
        }
    }

    /**
     * Removes one recent search by name using a GET request. It returns the raw response body as a
     * String rather than a typed model.
     */
    suspend fun removeRecentSearch(search: String?): String? {
        val input = search ?: ""
        return try {
            // Trimming matches getRecommendedSearches, so the same typed text maps to the same
            // name parameter.
            val query = input.trim()
            val url = "${AppSettings.appId}search/query/remove?device_id=${Constants.deviceId}&name=${query.encodeURLParameter()}&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Remove Recent Searches Data-> URL-> url")

            val response = httpClient.get(url) {
                timeout {
                    requestTimeoutMillis = timeoutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeoutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeoutConfig.socketTimeoutMillis
                }
            }

            DebugLog.logKmp("Remove Recent Searches Data-> ${response.body<String>()}" + "\n\n")
            response.body<String>()

        } catch (ex: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", ex.message)
            null
        }
    }

    // ── Set Favorite ──────────────────────────────────────────────────────────
    suspend fun setFavorite(id: String, isFavorite: Boolean): MakeFavorite? {
        return try {
            // isFavorite only picks between the add and remove paths; the rest of the URL is
            // identical. The template id is inserted without encoding.
            val url = if (isFavorite) {
                "${AppSettings.appId}make/favourites/add?device_id=${Constants.deviceId}&template_id=$id&country=${Constants.countryCode}&language=${Constants.languageCode}"
            } else {
                "${AppSettings.appId}make/favourites/remove?device_id=${Constants.deviceId}&template_id=$id&country=${Constants.countryCode}&language=${Constants.languageCode}"
            }
            DebugLog.logKmp("Fav_Url-> $url")

            // The method is sent as POST with the template id in the query string and no body,
            // using the shared timeouts.
            val response = httpClient.post {
                method = HttpMethod.Post
                url(url)
                timeout {
                    requestTimeoutMillis = timeoutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeoutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeoutConfig.socketTimeoutMillis
                }
            }

            // Only the server's message field is logged; the whole MakeFavorite is returned.
            DebugLog.logKmp("Set Favorite-> " + "${response.body<MakeFavorite>().message}" + "\n\n")
            response.body<MakeFavorite>()

        } catch (ex: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", ex.message)
            null
        }
    }

    // ── Stickers ──────────────────────────────────────────────────────────────
    suspend fun getStickers(): StickersResponse? {
        return try {
            // Stickers are fetched in a single request with no paging, and the platform is fixed
            // to android.
            val url = "${AppSettings.appId}stickers?device_id=${Constants.deviceId}&platform=android&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("TextLayer URL-> url")

            val response = httpClient.get(url)

            DebugLog.logKmp("TextLayer Data-> {response.body<StickersResponse>().data?.items}")
            response.body<StickersResponse>()

        } catch (e: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", e.message)
            null
        }
    }

    // ── Fonts ─────────────────────────────────────────────────────────────────
    suspend fun getFonts(): FontsResponse? {
        return try {
            // Fonts follow the same unpaged, android-only request shape as stickers.
            val url = "${AppSettings.appId}fonts?device_id=${Constants.deviceId}&platform=android&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("TextLayer URL-> $url")

            val response = httpClient.get(url)

            DebugLog.logKmp("TextLayer Data->, " + response.body<FontsResponse>().data?.items.toString())
            response.body<FontsResponse>()

        } catch (e: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", e.message)
            null
        }
    }

    // ── Transitions ──────────────────────────────────────────────────────────
    suspend fun getTransitions(page: Int): TransitionsResponse? {
        return try {
            // Transitions mirror getEffects, with 120 per page and the shared timeouts. Failures
            // here go to the local error log rather than the error reporter.
            val url = "${AppSettings.appId}transitions?device_id=${Constants.deviceId}&per_page=120&page=$page&platform=android&country=${Constants.countryCode}&language=${Constants.languageCode}"
            DebugLog.logKmp("Transitions URL-> $url")

            val response = httpClient.get(url) {
                timeout {
                    requestTimeoutMillis = timeoutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeoutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeoutConfig.socketTimeoutMillis
                }
            }

            response.body<TransitionsResponse>()
        } catch (e: Exception) {
            ExportDebugLog.logError("Invalidate JSON Error: ", e.message)
            null
        }
    }
}
