package util

/**
 * A filter heading key as the sheet shows it: "clip_count" becomes "Clip Count", "Mood" stays
 * "Mood".
 */
fun formatHeading(heading: String): String =
    heading.split('_', ' ').filter { it.isNotBlank() }.joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercaseChar() }
    }
