/*
 * Deletes \p{Punct} characters, so "don't stop!" becomes "dont stop".
 */
package app.captions

fun String.stripPunctuation(): String {
    return replace("[\\p{Punct}]".toRegex(), "")
}
