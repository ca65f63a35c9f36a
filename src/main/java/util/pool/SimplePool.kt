/*
 * Fixed-capacity last-in-first-out pool: release pushes an instance onto the array and acquire
 * pops the most recent one. For example, with a max size of 2, releasing a and b succeeds,
 * releasing c returns false, and the next acquire returns b.
 */
package util.pool

open class SimplePool<T : Any>(
        maxPoolSize: Int
) : ObjectPool<T> {

    val pool: Array<Any?>

    var size = 0

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1

            @Suppress("UNCHECKED_CAST")
            val instance = pool[lastPooledIndex] as T

            // Clearing the slot means the pool no longer holds a reference to the instance it
            // handed out.
            pool[lastPooledIndex] = null
            size--

            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Identity scan of the filled slots, linear in size.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // When the pool is full, the instance is not kept.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    init {
        // A size of zero or less throws IllegalArgumentException.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }
}
