package app.util

import java.io.Serializable

interface AssetLoader {
    /**
     * Every member suspends, so callers need a coroutine; most results are untyped.
     */
    suspend fun loadAssetAsByteArray(path: String): Serializable?
    suspend fun isAssetAvailable(): kotlin.Any?
    suspend fun listAssets(): kotlin.Any?
    suspend fun clearAssetCache(): kotlin.Any?
    suspend fun getAssetVersion(): kotlin.Any?
}
