/*
 * Supplies a value chosen by kind: 0 builds a Coil image loader that extracts video frames and
 * stores its disk cache under custom_media_cache in the app cache directory; 1 does nothing; any
 * other kind calls SubscriptionManager.fetchOfferings() and returns Unit.
 */
package app.callbacks

import app.dispatch.DispatchSupplierF
import app.dispatch.CacheFactory
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.transition.Transition
import app.purchase.SubscriptionManager
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class MediaCacheSupplier(
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppClass.instance.let { appClass ->
            val context = AppClass.contextProvider.getAppContext()
            val file = File(context.cacheDir, "custom_media_cache")
            val imageLoaderBuilder = ImageLoader.Builder(context)
            
            imageLoaderBuilder.components(ComponentRegistry.Builder().also { it.add(VideoFrameDecoder.Factory()) }.build())
            @Suppress("UNCHECKED_CAST")
            imageLoaderBuilder.memoryCache(DispatchSupplierF(context, 5) as () -> MemoryCache?)
            @Suppress("UNCHECKED_CAST")
            imageLoaderBuilder.diskCache(CacheFactory(file, 3) as () -> DiskCache?)
            
            // Requests run on a dedicated pool of four threads
            val executorService = Executors.newFixedThreadPool(4)
            val dispatcher = executorService.asCoroutineDispatcher()
            // Using one dispatcher for fetching, decoding and transformations means all three
            // stages share the same four threads.
            imageLoaderBuilder.fetcherDispatcher(dispatcher).decoderDispatcher(dispatcher).transformationDispatcher(dispatcher)
            // Images appear without a crossfade.
            imageLoaderBuilder.transitionFactory(Transition.Factory.NONE)
            
            // Server cache headers are ignored when caching.
            imageLoaderBuilder.respectCacheHeaders(false)
            imageLoaderBuilder.build()
        }
        1 -> Unit
        else -> {
            SubscriptionManager.fetchOfferings()
            Unit
        }
    }
}
