/*
 * Builds a new general-purpose Coil image loader on every call, with its disk cache under
 * custom_coil_cache in the app cache directory and no extra decoders, and writes a startup log
 * line before building.
 */
package app.callbacks

import android.content.Context
import app.dispatch.CacheFactory
import app.dispatch.DispatchSupplierA
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File

class CoilCacheSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        val appClass = AppClass.instance
        val context: Context = AppClass.contextProvider.getAppContext()
        val cacheDir = File(context.cacheDir, "custom_coil_cache")
        DebugLog.write("AppStartup_LOG", "AppClass:onCreate...getGeneralCache()")
        // General image loader with its own cache directory
        return ImageLoader.Builder(context).apply {
            @Suppress("UNCHECKED_CAST")
            diskCache(CacheFactory(cacheDir, 3) as () -> DiskCache?)
            @Suppress("UNCHECKED_CAST")
            memoryCache(DispatchSupplierA(context, 4) as () -> MemoryCache?)
            // Response cache headers are ignored, so images stay cached whatever the server says.
            respectCacheHeaders(false)
        }.build()
    }
}
