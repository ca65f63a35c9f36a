/*
 * Produces a value on demand, with the case chosen by kind. It can check through reflection that
 * the window extensions expose an activity embedding component, resolve a text layer's Google
 * font, or return the shared image disk cache. The disk cache case is the only one that keeps its
 * result: it stores it in a singleton, so only the first call creates the cache. The other cases
 * repeat their work on every call.
 */
package app.dispatch

import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import java.lang.reflect.Modifier
import app.providers.EmbeddingChecker
import app.imageloader.ImageLoaderConfig
import diskcache.DiskCache
import diskcache.DiskCacheFactory
import imagecache.SingletonDiskCache
import editor.models.TextLayer
import typography.FontMapping
import app.util.UiUtils
import yads.bx2

class LazyProvider(@JvmField val input: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> bx2.o2(input as bx2)
        1 -> {
            val configurationChecker = input as EmbeddingChecker
            val classLoader = configurationChecker.loaderProvider.classLoader
            // loadClass throws if the extensions class is absent, and getMethod throws if the
            // method is absent. In those cases the check ends with an exception rather than false.
            val windowExtensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
            val getActivityEmbeddingComponentMethod = windowExtensionsClass.getMethod("getActivityEmbeddingComponent")
            val activityEmbeddingComponentClass = configurationChecker.componentClass()

            // Returns true only when the method is public and its return type passes the check
            // against the embedding component class.
            Modifier.isPublic(getActivityEmbeddingComponentMethod.modifiers) &&
                    ReflectionChecks.returnsType(
                        getActivityEmbeddingComponentMethod, "<this>",
                        activityEmbeddingComponentClass, "clazz", activityEmbeddingComponentClass
                    )
        }
        2 -> {
            // The family is null when the layer has no fonts. Weight and style are derived from
            // the layer itself.
            val layer = input as TextLayer
            UiUtils.getGoogleFontWithWeight(layer.fonts?.fontFamily, FontMapping.toFontWeight(layer), FontMapping.toFontStyle(layer))
        }
        3 -> ServiceProvider.a2(input as ServicesRegistry)
        else -> {
            val builder = input as ImageLoaderConfig.Builder
            val context = builder.context
            // The disk cache is shared, so it is created once under the singleton's lock
            synchronized(SingletonDiskCache) {
                var diskCache: DiskCache? = SingletonDiskCache.diskCache
                if (diskCache == null) {
                    val cacheBuilder = DiskCacheFactory.Builder()
                    // A missing cache directory throws before anything is stored, so the singleton
                    // stays unset and a later call tries again.
                    val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                    cacheDir.mkdirs()
                    // The cache lives in an image_cache subdirectory of the app's cache directory.
                    cacheBuilder.directory(kotlin.io.h_2.m(cacheDir, "image_cache"))
                    diskCache = cacheBuilder.build()
                    SingletonDiskCache.diskCache = diskCache
                }
                diskCache
            }
        }
    }
}
