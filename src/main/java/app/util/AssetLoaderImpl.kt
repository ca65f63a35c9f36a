/*
 * Reads cached JSON configuration from app preferences, and raw files from the APK assets, on the
 * IO dispatcher. Four methods share one pattern. Each fetches the string under a fixed key, treats
 * an empty value or "{}" as absent, and decodes the rest into its response model. Any exception
 * becomes a logged null, so callers get either a model or null.
 */
package app.util

import android.content.Context
import app.export.text.DebugLog as TextDebugLog
import app.models.FontsResponse
import app.models.FrameSizeResponse
import app.prefs.PreferenceUtils
import editor.models.DashboardResponse
import editor.models.FiltersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class AssetLoaderImpl(private val context: Context) : AssetLoader {

    /**
     * Returns the dashboard model stored under "dashboard_data". A missing or "{}" value yields
     * null before any decoding.
     */
    override suspend fun isAssetAvailable(): DashboardResponse? = try {
        withContext(Dispatchers.IO) {
            // Unknown keys are skipped, so stored JSON with fields the model lacks still decodes
            // instead of throwing.
            val json = Json { ignoreUnknownKeys = true }
            val stringData = PreferenceUtils.getString(context, "dashboard_data", "")

            // Example: a stored "{}" returns null here, while a malformed non-empty string reaches
            // the decoder, throws and is caught below.
            if (stringData.isNullOrEmpty() || stringData == "{}") {
                DebugLog.logKmp("dashboard_data: has some null values")
                return@withContext null
            }

            val dashboardResponse = json.decodeFromString(DashboardResponse.serializer(), stringData)
            DebugLog.logKmp("dashboardResponse: fetched from configs")
            return@withContext dashboardResponse
        }
    } catch (e: Exception) {
        // The catch sits outside withContext, so it covers the preference read and the decode, and
        // logs only the message.
        TextDebugLog.log("Failed to read dashboard_data: ", e.message)
        null
    }

    /**
     * Same steps for the frame-size model under "frames_data".
     */
    override suspend fun listAssets(): FrameSizeResponse? = try {
        withContext(Dispatchers.IO) {
            val json = Json { ignoreUnknownKeys = true }
            val stringData = PreferenceUtils.getString(context, "frames_data", "")

            if (stringData.isNullOrEmpty() || stringData == "{}") {
                DebugLog.logKmp("frames_data: has some null values")
                return@withContext null
            }

            val framesResponse = json.decodeFromString(FrameSizeResponse.serializer(), stringData)
            DebugLog.logKmp("framesResponse: fetched from configs")
            return@withContext framesResponse
        }
    } catch (e: Exception) {
        TextDebugLog.log("Failed to read frames_data: ", e.message)
        null
    }

    /**
     * Same steps for the fonts model under "fonts_data".
     */
    override suspend fun getAssetVersion(): FontsResponse? = try {
        withContext(Dispatchers.IO) {
            val json = Json { ignoreUnknownKeys = true }
            val stringData = PreferenceUtils.getString(context, "fonts_data", "")

            if (stringData.isNullOrEmpty() || stringData == "{}") {
                DebugLog.logKmp("fonts_data: has some null values")
                return@withContext null
            }

            val fontsResponse = json.decodeFromString(FontsResponse.serializer(), stringData)
            DebugLog.logKmp("fontsResponse: fetched from configs")
            return@withContext fontsResponse
        }
    } catch (e: Exception) {
        TextDebugLog.log("Failed to read fonts_data: ", e.message)
        null
    }

    /**
     * Same steps for the filters model under "filters_data"; the preference is only read.
     */
    override suspend fun clearAssetCache(): FiltersResponse? = try {
        withContext(Dispatchers.IO) {
            val json = Json { ignoreUnknownKeys = true }
            val stringData = PreferenceUtils.getString(context, "filters_data", "")

            if (stringData.isNullOrEmpty() || stringData == "{}") {
                DebugLog.logKmp("filters_data: has some null values")
                return@withContext null
            }

            val filtersResponse = json.decodeFromString(FiltersResponse.serializer(), stringData)
            DebugLog.logKmp("filtersResponse: fetched from configs")
            return@withContext filtersResponse
        }
    } catch (e: Exception) {
        TextDebugLog.log("Failed to read filters_data: ", e.message)
        null
    }

    /**
     * Reads a whole asset file into memory, with filePath relative to the assets root; a missing
     * file or read error yields null.
     */
    override suspend fun loadAssetAsByteArray(filePath: String): ByteArray? {
        return try {
            withContext(Dispatchers.IO) {
                context.assets.open(filePath).use { it.readBytes() }
            }
        } catch (e: Exception) {
            DebugLog.logKmp("Failed to load asset as byte array $filePath: ${e.message}")
            null
        }
    }
}
