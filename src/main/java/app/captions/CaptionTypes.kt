package app.captions

/** The kinds of caption track a clip can hold: the transcription and the tracks made from it. */
enum class TrackType(val label: String) {
    ORIGINAL("Original"),
    FORMATTED("Formatted"),
    TRANSLATED("Translated"),
    TRANSLITERATED("Transliterated"),
}

/** How a track's text is cased; [convert] is applied to the original text and words. */
enum class CaptionFormat(val label: String) {
    ORIGINAL("Original"),
    UPPERCASE("UPPERCASE"),
    LOWERCASE("lowercase"),
    CAPITALIZE("Capitalize");

    fun convert(text: String): String = when (this) {
        ORIGINAL -> text
        UPPERCASE -> text.uppercase()
        LOWERCASE -> text.lowercase()
        CAPITALIZE -> text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
    }
}

/** A spoken language that captions can be made in or translated to; [code] is its ISO 639-1 code. */
data class CaptionLanguage(val code: String, val name: String, val displayName: String) {
    companion object {
        /** Lets the transcription detect the language. */
        val AUTO = CaptionLanguage("auto", "Auto detect", "Auto detect")
        val ALL = listOf(
            CaptionLanguage("en", "English", "English"),
            CaptionLanguage("es", "Spanish", "Español"),
            CaptionLanguage("fr", "French", "Français"),
            CaptionLanguage("de", "German", "Deutsch"),
            CaptionLanguage("it", "Italian", "Italiano"),
            CaptionLanguage("pt", "Portuguese", "Português"),
            CaptionLanguage("hi", "Hindi", "हिन्दी"),
            CaptionLanguage("ar", "Arabic", "العربية"),
            CaptionLanguage("ru", "Russian", "Русский"),
            CaptionLanguage("tr", "Turkish", "Türkçe"),
            CaptionLanguage("id", "Indonesian", "Bahasa Indonesia"),
            CaptionLanguage("ja", "Japanese", "日本語"),
            CaptionLanguage("ko", "Korean", "한국어"),
            CaptionLanguage("zh", "Chinese", "中文"),
        )
    }
}
