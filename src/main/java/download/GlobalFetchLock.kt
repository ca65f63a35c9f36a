/*
 * Shared monitor object plus a closed flag; @Volatile makes writes to closed visible to other
 * threads without holding lock.
 */
package download

class GlobalFetchLock {
    val lock = Any()
    @Volatile
    var closed = false
}
