/*
 * Converts a lowercase first character to title case and keeps the rest; empty words and words
 * that are already capitalized come back unchanged.
 */
package app.captions

private class CapitalizeWordFunction : (String) -> String {
    override fun invoke(word: String): String {
        return if (word.length > 0) {
            word[0].let { char ->
                (if (Character.isLowerCase(char)) char.titlecase() else char.toString())
            } + word.substring(1)
        } else word
    }
}
