/*
 * A suspending contract: one method returns an asset's bytes for a path or null, and four
 * parameterless ones return nullable dashboard, frame-size, filter and font responses.
 */
package app.util

import app.models.FontsResponse
import app.models.FrameSizeResponse
import editor.models.DashboardResponse
import editor.models.FiltersResponse

interface AssetLoader {
    /**
     * Every member suspends, so callers need a coroutine.
     */
    suspend fun loadAssetAsByteArray(path: String): ByteArray?
    suspend fun isAssetAvailable(): DashboardResponse?
    suspend fun listAssets(): FrameSizeResponse?
    suspend fun clearAssetCache(): FiltersResponse?
    suspend fun getAssetVersion(): FontsResponse?
}
