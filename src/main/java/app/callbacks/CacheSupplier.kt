/*
 * Supplies a value chosen by kind: 0 builds a Coil image loader that decodes GIFs and keeps its
 * disk cache under custom_gif_cache in the app cache directory, 1 returns the result of
 * CrashlyticsWorkers.b(), and any other kind returns Unit.
 */
package app.callbacks

import app.dispatch.CacheFactory
import app.dispatch.DispatchSupplierA
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File

class CacheSupplier(
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppClass.instance.let { appClass ->
            val context = AppClass.contextProvider.getAppContext()
            val file = File(context.cacheDir, "custom_gif_cache")
            // Image loader with a GIF decoder and its own cache directory
            ImageLoader.Builder(context).apply {
                components(ComponentRegistry.Builder().also {
                    it.add(GifDecoder.Factory())
                }.build())
                @Suppress("UNCHECKED_CAST")
                diskCache(CacheFactory(file, 2) as () -> DiskCache?)
                @Suppress("UNCHECKED_CAST")
                memoryCache(DispatchSupplierA(context, 4) as () -> MemoryCache?)
                // Images stay cached even when HTTP response headers would forbid caching.
                respectCacheHeaders(false)
            }.build()
        }
        1 -> CrashlyticsWorkers.b()
        else -> Unit
    }
}
