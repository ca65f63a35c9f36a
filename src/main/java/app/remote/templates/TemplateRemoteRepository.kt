/*
 * Builds the request URLs for the remote template, dashboard, search and filter endpoints from
 * shared settings, fetches them with the injected Ktor client and decodes the JSON into response
 * models. Each method catches every exception itself and never rethrows, returning null or a
 * fallback instead. Dashboard-type calls fall back first to the local view model's cached
 * dashboard and then to the AssetLoader the caller passes in. The local view model and the
 * in-memory segment cache are state shared across all calls on one instance. Device id, country
 * and language come from Constants and go into every URL the same way.
 */
package app.remote.templates

import app.api.ApiTimeLogger
import app.api.Constants
import app.dispatch.AmplitudaErrorHandler
import app.logging.LogUtils
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.util.AppSettings
import app.util.DebugLog
import app.util.AssetLoader
import app.models.SearchResponse
import editor.models.DashboardResponse
import editor.models.FiltersResponse
import app.models2.TemplateResponse
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.encodeURLParameter
import kotlin.time.TimeSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Needs Koin to be started before viewModel is first read, because that field is resolved lazily
 * through KoinComponent.
 */
class TemplateRemoteRepository(
     private val client: HttpClient
 ) : KoinComponent {
 
     /**
      * Gives fetchDashboard and fetchDashboardSegments their first fallback dashboard on failure,
      * and fetchDashboard clears its cacheLoaded flag after a successful fetch.
      */
     private val viewModel: TemplatesLocalDBViewModel by inject()
     /**
      * Sets 10 seconds each for the request, connect and socket timeouts. Only fetchFilters,
      * fetchPersonalizedDashboard, fetchDashboardSegments and searchFilteredData copy these values
      * into their requests; the other calls use whatever the client has configured.
      */
     val timeOutConfig = HttpTimeoutConfig(10_000L, 10_000L, 10_000L)
     /**
      * Maps the full segment request URL to its decoded response. Because page, name and segment
      * are all in the key, each page is stored separately. Entries are only added and are never
      * removed here.
      */
     private val responseCache = LinkedHashMap<String, DashboardResponse>()

    /**
     * Fetches one six-item dashboard page, logs its timing, and on any failure returns the view
     * model's cached dashboard or, if that is null, the asset helper's result.
     */
    suspend fun fetchDashboard(page: Int, assetsHelper: AssetLoader): DashboardResponse? {
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode
            // Uses the remote config value once it has loaded. Before that it reads the stored
            // preference, which defaults to false.
            val randomizeEnabled = if (Remotes.isRandomizeSettingLoaded) {
                Remotes.randomizeDashboard
            } else {
                PreferenceUtils.getBoolean(AppClass.appContext, "randomize_dashboard_api", false)
            }

            // Dashboard API with pagination
            val apiUrl = ("${baseUrl}v3/dashboard?device_id=$deviceId&per_page=6" +
                    "&page=$page&dashboard=false&platform=android" +
                    "&country=$countryCode&language=$language&random=$randomizeEnabled")
            DebugLog.log("dashboardApiCall:$apiUrl")

            // Shorter endpoint label for the timing logs, without device, country or language
            // values.
            val logUrl = "v3/dashboard&per_page=6&page=$page"

            val startTime = TimeSource.Monotonic.markNow()
            DebugLog.log("API_TIME_LOG", "calling $logUrl")

            // Logs timing on both outcomes. A network failure is recorded with status -1 and then
            // rethrown, so the outer catch still handles the fallback.
            val response = try {
                val response = client.get(apiUrl)
                ApiTimeLogger.logApiCall(
                    statusCode = response.status.value,
                    durationMs = startTime.elapsedNow().inWholeMilliseconds,
                    endpoint = logUrl
                )
                response
            } catch (e: Exception) {
                ApiTimeLogger.logApiCall(
                    statusCode = -1,
                    durationMs = startTime.elapsedNow().inWholeMilliseconds,
                    endpoint = logUrl
                )
                throw e
            }

            // A decode failure here is also caught by the outer catch, but only after the timing
            // was already logged with the real status.
            val dashboardResponse: DashboardResponse = response.body()

            // Logs the category names of at most the first two items; a null data or items list
            // skips the loop.
            dashboardResponse.data?.items?.take(2)?.forEach {
                val encodedData = Json {
                    prettyPrint = true
                    ignoreUnknownKeys = true
                }
                val data = encodedData.encodeToString(it.categoryName)
                DebugLog.log("API_TIME_LOG", "DashboardResponse: $data")
            }
            // Runs only after a successful fetch and decode. Failures leave the flag unchanged.
            viewModel.cacheLoaded = false
            dashboardResponse

        } catch (e: Exception) {
            DebugLog.log("API_TIME_LOG", "dashboardApiCall:Invalidate JSON Error: ${e.message}")
            // Try to return cached data first, then fall back to the helper
            viewModel.getCachedDashboardResponse() ?: assetsHelper.isAssetAvailable()
        }
    }

    /**
     * Returns the server's FiltersResponse. On any failure, the result of clearAssetCache is returned
     * instead of the server data.
     */
    suspend fun fetchFilters(explorerHelper: AssetLoader): FiltersResponse? {
        // The request uses the shared 10-second timeouts, and failures are handled in the catch
        // below.
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode

            val apiUrl = "${baseUrl}v3/dashboard/filters?device_id=$deviceId&platform=android&country=$countryCode&language=$language"
            DebugLog.log("filtersApiCall:$apiUrl")

            val response = client.get(apiUrl) {
                timeout {
                    requestTimeoutMillis = timeOutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeOutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeOutConfig.socketTimeoutMillis
                }
            }
            DebugLog.log("Filters Data-> response fetched")
            response.body<FiltersResponse>()

        } catch (e: Exception) {
            LogUtils.logMessage("Filters Data-> Invalidate JSON Error: ", e.message)
            return explorerHelper.clearAssetCache()
        }
    }

    /**
     * Requests a personalized dashboard sized by the remote limit. It has no cache or asset
     * fallback: failures are reported through the error handler and return null.
     */
    suspend fun fetchPersonalizedDashboard(): DashboardResponse? {
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode
            // toInt truncates any fractional part of the remote value.
            val limit = Remotes.personalizedLimit.toInt()
            val isLatest = Remotes.rewardsEnabled

            // Passing false makes Ktor encode spaces as %20 rather than +.
            val personalizationData = DebugLog.language.encodeURLParameter(false)

            val url = "${baseUrl}v3/dashboard/personalized?device_id=$deviceId&personalization=$personalizationData&limit=$limit&enable_latest=$isLatest&platform=android&country=$countryCode&language=$language"

            DebugLog.log("PERSONALIZED_LOG", "request: $url")

            val response = client.get(url) {
                timeout {
                    requestTimeoutMillis = timeOutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeOutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeOutConfig.socketTimeoutMillis
                }
            }

            response.body<DashboardResponse>()
        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError(
                "dashboardPersonalizedApiCall:Invalidate JSON Error: ", e.message,
                "API_TIME_LOG")
            null
        }
    }

    /**
     * Fetches one page of a dashboard segment and serves repeat requests for the same URL from
     * responseCache without a network call.
     */
    suspend fun fetchDashboardSegments(
        segment: String,
        name: String,
        page: Int,
        assetsHelper: AssetLoader
    ): DashboardResponse? {
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode
            // The category view asks for 4 items per page and every other segment asks for 21. For
            // example, segment "categoryView", page 3 gives per_page=4&page=3.
            val perPage = if (segment == "categoryView") 4 else 21

            val url = "${baseUrl}v3/$segment?device_id=$deviceId&name=$name&per_page=$perPage" +
                    "&page=$page&country=$countryCode&language=$language"

            DebugLog.log("dashboardSegmentsApiCall: $url")

            // Check cache first
            responseCache[url]?.let { cached ->
                DebugLog.log("\ud83d\udce6 Returning cached dashboard response for url")
                // This returns from fetchDashboardSegments itself, not only from the let block, so
                // the request below is skipped.
                return cached
            }

            val response = client.get(url) {
                timeout {
                    requestTimeoutMillis = timeOutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeOutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeOutConfig.socketTimeoutMillis
                }
            }
            DebugLog.log("Cache-Control: ${response.headers[HttpHeaders.CacheControl]}")

            DebugLog.log("ETag: ${response.headers[HttpHeaders.ETag]}")
            val dashboardResponse = response.body<DashboardResponse>()

            // Stores the result only after a successful decode, so failed calls are never cached.
            responseCache[url] = dashboardResponse

            dashboardResponse
        } catch (e: Exception) {
            LogUtils.logMessage("dashboardSegmentsApiCall: Invalidate JSON Error: ", e.message)
            // Try to return cached data first, then fall back to the helper
            viewModel.getCachedDashboardResponse() ?: assetsHelper.isAssetAvailable()
        }
    }

    /**
     * Searches templates, audios and categories in one request. Failures return null, with no
     * fallback.
     */
    suspend fun searchTemplates(
        query: Int,
        searchText: String?,
        categoryId: String?,
        clip: String?
    ): SearchResponse? {
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode

            // Null inputs become empty strings and surrounding whitespace is trimmed. Only the
            // search text is URL-encoded; category and clip go in as they are.
            val queryText = (searchText ?: "").trim()
            val category = (categoryId ?: "").trim()
            val clipFlag = (clip ?: "").trim()

            // The single query value is used for categories, templates, audios and page alike. For
            // example, query = 2 sends categories=2&templates=2&audios=2&page=2.
            val url = ("${baseUrl}v3/search?device_id=$deviceId&search=${queryText.encodeURLParameter()}" +
                    "&category_id=$category&clips=$clipFlag&categories=$query&templates=$query" +
                    "&audios=$query&per_page=24&page=$query&platform=android&country=$countryCode&language=$language")

            DebugLog.log("Search Data-> URL->$url")

            val response = client.get(url)

            // Each part of the log reads the body again
            DebugLog.log(
                "Search Data-> templates=${response.body<SearchResponse>().data?.templates?.items?.size}" +
                        "\n templates-meta=${response.body<SearchResponse>().data?.templates?.meta}" +
                        " audios=${response.body<SearchResponse>().data?.audios?.items?.size}" +
                        "\n audios-meta=${response.body<SearchResponse>().data?.audios?.meta}" +
                        " categories=${response.body<SearchResponse>().data?.categories?.items?.size}" +
                        "\n record=${response.body<SearchResponse>().data?.categories?.items}" +
                        " categories-meta=${response.body<SearchResponse>().data?.categories?.meta}"
            )

            // The final decode is the value returned. A failure in any decode, including the ones
            // in the log line, falls into the catch and returns null.
            response.body<SearchResponse>()
        } catch (e: Exception) {
            LogUtils.logMessage("Invalidate JSON Error: ", e.message)
            null
        }
    }

    /**
     * Fetches a 21-item page of dashboard items that match the selected filter options. On failure
     * it returns the asset helper's result directly and does not try the view model cache.
     */
    suspend fun searchFilteredData(
        assetsHelper: AssetLoader,
        page: Int,
        filterOptionIds: List<String>
    ): DashboardResponse? {
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode
            // Each id is encoded on its own and the commas stay literal. For example, ["a b", "c"]
            // becomes "a%20b,c", and an empty list gives an empty filter_option_ids value.
            val filterIdsString = filterOptionIds.joinToString(",") { it.encodeURLParameter() }

            val url = "${baseUrl}v3/dashboard/filteredData?device_id=$deviceId&per_page=21&page=$page&filter_option_ids=$filterIdsString&platform=android&country=$countryCode&language=$language"
            DebugLog.log("searchFilterDataApiCall: $url")

            val response = client.get(url) {
                timeout {
                    requestTimeoutMillis = timeOutConfig.requestTimeoutMillis
                    connectTimeoutMillis = timeOutConfig.connectTimeoutMillis
                    socketTimeoutMillis = timeOutConfig.socketTimeoutMillis
                }
            }

            response.body<DashboardResponse>()

        } catch (e: Exception) {
            LogUtils.logMessage("Search Invalidate JSON Error: ", e.message)
            return assetsHelper.isAssetAvailable()
        }
    }

    /**
     * Loads a single template by id. Any failure, including a decode error, is logged and returns
     * null.
     */
    suspend fun fetchTemplateDetails(templateId: String): TemplateResponse? {
        return try {
            val baseUrl = AppSettings.appId
            val deviceId = Constants.deviceId
            val countryCode = Constants.countryCode
            val language = Constants.languageCode

            // The id is placed in the path without encoding.
            val url = "${baseUrl}v3/templates/${templateId}?device_id=$deviceId&country=$countryCode&language=$language"
            DebugLog.log("API_TRACK_LOG", "DeepLinkTemplate URL-> $url")

            val response = client.get(url)

            // Reads the raw text for the debug log before the body is decoded into
            // TemplateResponse below.
            val temp = response.bodyAsText()
            DebugLog.log("TemplateDetailsData->$temp")

            response.body<TemplateResponse>()

        } catch (e: Exception) {
            LogUtils.logMessage("Invalidate JSON Error: ", e.message)
            null
        }
    }
}
