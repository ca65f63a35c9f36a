/*
 * Uses a Uri's string as its cache key, except for android.resource Uris. Those get the night-mode
 * bits of the current configuration appended, so light and dark versions of a resource are cached
 * apart.
 */
package app.cache.key

import coil.request.Options

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class UriCacheKey : CacheKeyGenerator<Uri> {

    override fun generateKey(data: Uri, options: Options): String {
        // With night mode on, the masked value is UI_MODE_NIGHT_YES (32), so the key ends in
        // "-32". With it off, the value is 16.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
