/*
 * Models a transcription reply for kotlinx.serialization, with the full text, an optional language
 * and optional word and segment timing lists.
 */
package app.captions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OpenAI transcription response with optional word and segment timings.
 */
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.OpenAITranscriptionResponse")
data class
/**
 * Every property has a default, so a payload missing all keys still decodes to empty text and
 * nulls.
 */
OpenAITranscriptionResponse(
    val text: String = "",
    val words: List<OpenAIWordInfo>? = null,
    val segments: List<OpenAISegmentInfo>? = null,
    val language: String? = null
)
