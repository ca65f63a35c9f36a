/*
 * Holds one transcribed word with start and end times.
 */
package app.captions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Word with start and end timestamps.
 */
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.OpenAIWordInfo")
data class
/**
 * No property has a default, so decoding fails if any key is absent.
 */
OpenAIWordInfo(
    val word: String,
    val start: Double,
    val end: Double
)
