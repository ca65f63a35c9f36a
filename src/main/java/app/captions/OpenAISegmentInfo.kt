package app.captions

import kotlinx.serialization.Serializable

/** One transcribed stretch of speech, times in seconds. */
@Serializable
data class OpenAISegmentInfo(
    val id: Int = 0,
    val start: Double,
    val end: Double,
    val text: String
)
