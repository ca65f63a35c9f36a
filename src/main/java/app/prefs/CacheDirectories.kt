/*
 * Lists three subfolder names under the app's cache directory; the size and trimming tasks scan
 * them through getCacheDirectories, which builds new File objects on every call.
 */
package app.prefs

import android.content.Context
import java.io.File
import java.util.ArrayList

object CacheDirectories {
    private val DIRECTORY_LOCATIONS = listOf(
        "custom_coil_cache",
        "custom_gif_cache",
        "custom_media_cache"
    )

    fun getCacheDirectories(context: Context): ArrayList<File> {
        return DIRECTORY_LOCATIONS.mapTo(ArrayList(DIRECTORY_LOCATIONS.size)) {
            File(context.cacheDir, it)
        }
    }
}
