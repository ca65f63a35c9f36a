/*
 * Serializable word with start and end times in milliseconds; no field has a default, so decoding
 * fails when any is missing.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordSegment(
    @SerialName("word") var word: String,
    @SerialName("start_ms") var startMs: Long,
    @SerialName("end_ms") var endMs: Long
)
