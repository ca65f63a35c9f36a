/*
 * Clears the memory and disk caches of three Coil image loaders and returns how many bytes the
 * cache folders shrank by. The folders are measured on the IO dispatcher before and after the
 * clearing, and the result is the difference of the two ImageCacheSizeTask totals.
 */
package app.prefs

import android.content.Context
import coil.ImageLoader
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearAllImageCachesTask(
    private val context: Context,
) {
    suspend fun execute(): Long {
        val totalBytesBefore = withContext(Dispatchers.IO) {
            ImageCacheSizeTask(context).execute()
        }

        val loaders = listOf(
            AppClass.StartupHelper.getGifLoader(),
            AppClass.videoFrameLoaderLazy.value,
            AppClass.imageLoaderLazy.value
        )
        for (it in loaders) {
            (it as ImageLoader).memoryCache?.clear()
            // A failure while clearing one disk cache is swallowed, so the remaining loaders are
            // still cleared.
            try {
                it.diskCache?.clear()
            } catch (ignore: Exception) {
            }
        }

        val totalBytesAfter = withContext(Dispatchers.IO) {
            ImageCacheSizeTask(context).execute()
        }
        // Floored at zero, because files written between the two measurements could make the after
        // total larger.
        return (totalBytesBefore - totalBytesAfter).coerceAtLeast(0)
    }
}
