/*
 * Holds a caption's text, millisecond span and word timings, plus separate original copies.
 */
package app.captions

data class CaptionSegment(
    val id: String,
    val text: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val words: List<CaptionWordTiming>,
    val originalText: String,
    val originalWords: List<CaptionWordTiming>
)
