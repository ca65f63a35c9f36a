/*
 * Declares a single method through which an implementer supplies a Source.
 */
package app.image

interface ValueSource {
    fun getSource(): Source
}
