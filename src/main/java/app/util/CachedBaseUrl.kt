/*
 * Holds one nullable base URL shared across threads; @Volatile makes each write visible to later
 * reads on other threads.
 */
package app.util

object CachedBaseUrl {
    @Volatile
    @JvmField
    var baseUrl: String? = null
}
