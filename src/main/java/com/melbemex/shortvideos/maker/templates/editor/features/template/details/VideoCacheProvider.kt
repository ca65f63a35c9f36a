/*
 * Provides one process-wide disk cache for video media and a CacheDataSource factory that reads
 * through it. getOrCreateCache builds the SimpleCache on first use under the app cache directory,
 * bounded by an LRU evictor, and returns that same instance on every later call.
 * createCacheDataSourceFactory puts that cache in front of an HTTP-backed default upstream.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * Singleton provider for ExoPlayer CacheDataSource.
 * Uses a shared, disk-backed cache for video media.
 */
object VideoCacheProvider {
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; past this, the least recently used entries are
     * evicted.
     */
    private const val CACHE_SIZE_BYTES: Long = 100 * 1024 * 1024 // 100MB

    var sharedCache: SimpleCache? = null

    /**
     * Synchronized so that two threads cannot both see null and create two SimpleCache objects
     * over one directory, which SimpleCache rejects.
     */
    @Synchronized
    fun getOrCreateCache(context: Context): SimpleCache {
        if (sharedCache == null) {
            val cacheDir = File(context.cacheDir, "video_media_cache")
            val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES)
            val databaseProvider = StandaloneDatabaseProvider(context)
            sharedCache = SimpleCache(cacheDir, evictor, databaseProvider)
        }
        return sharedCache!!
    }

    fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        val upstreamFactory = DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory()
        )
        // FLAG_IGNORE_CACHE_ON_ERROR makes a read that fails in the cache fall back to fetching
        // from upstream.
        return CacheDataSource.Factory()
            .setCache(getOrCreateCache(context))
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
