/*
 * Wraps translated segment texts as a serializable string list.
 */
package app.captions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * segments has no default, so decoding requires it.
 */
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.TranslatedSegmentsResponse")
data class TranslatedSegmentsResponse(
    val segments: List<String>
)
