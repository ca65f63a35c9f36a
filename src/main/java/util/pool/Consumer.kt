package util.pool

/**
 * An operation that accepts a single input argument and returns no result.
 *
 * @param T the type of the input to the operation
 */
interface Consumer<T : Any?> {

    /**
     * Works only through side effects, since no result is returned.
     */
    fun accept(value: T)
}
