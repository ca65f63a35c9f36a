/*
 * Runs SimplePool's acquire and release inside blocks synchronized on one lock object, so threads
 * sharing a pool take turns.
 */
package util.pool

class SynchronizedPool<T : Any>(maxPoolSize : Int) : SimplePool<T>(maxPoolSize) {

    val lock : Any = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
