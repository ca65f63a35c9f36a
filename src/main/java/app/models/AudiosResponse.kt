/*
 * Serializable top-level reply made of a status flag, a message and nested AudioData, each null
 * when its key is absent.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.models.AudiosResponse")
data class AudiosResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: AudioData? = null
)
