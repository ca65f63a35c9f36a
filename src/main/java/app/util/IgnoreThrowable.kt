/*
 * A function value that takes any Throwable and does nothing.
 */
package app.util

object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        return
    }
}
