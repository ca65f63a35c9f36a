/*
 * Declares how a piece of image data and its Coil request Options are turned into a cache key
 * string.
 */
package app.cache.key

import coil.request.Options

interface CacheKeyGenerator<T> {
    fun generateKey(data: T, options: Options): String
}
