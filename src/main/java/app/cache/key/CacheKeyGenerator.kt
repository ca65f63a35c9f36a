package app.cache.key

import coil.request.Options as AppContext

interface CacheKeyGenerator<T> {
    fun generateKey(data: T, context: AppContext): String
}
