package app.cache.key

import imaging.AppContext

interface CacheKeyGenerator<T> {
    fun generateKey(data: T, context: AppContext): String
}
