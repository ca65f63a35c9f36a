package utils

/** The text with its first letter in upper case, as search suggestions are shown. */
fun String.capitalized(): String = replaceFirstChar { it.uppercaseChar() }
