/*
 * Zero-argument lambda that returns false on every call, used as a default value.
 */
package app.semantics

object AlwaysFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
