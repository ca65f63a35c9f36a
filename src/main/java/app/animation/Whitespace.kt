/*
 * Internal holder for a zero default constant and a whitespace-run regex.
 */
package app.animation

internal object Whitespace {
    const val DEFAULT_VALUE = 0
    private val regex = "\\s+".toRegex()
}
