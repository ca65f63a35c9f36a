package app.captions

/**
 * Timing of a single word within a caption segment.
 */
data class CaptionWordTiming(
    val word: String,
    val startMs: Long,
    val endMs: Long
)
