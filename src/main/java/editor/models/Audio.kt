/*
 * Describes an audio track for serialization; each field is nullable and defaults to null, so any
 * key may be missing from the input.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shortvideos.maker.templates.editor.ktor.services.v1.models.Audio")
data class Audio(
    @SerialName("title") val title: String? = null,
    @SerialName("duration") val duration: Float? = null,
    @SerialName("original_audio_link") val originalAudioLink: String? = null,
    @SerialName("audio_link") val audioLink: String? = null
)
