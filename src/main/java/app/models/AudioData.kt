/*
 * Serializable holder pairing an optional list of AudioItem entries with optional Meta; either may
 * be absent.
 */
package app.models

import app.effects.Meta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.models.AudioData")
data class AudioData(
    val items: List<AudioItem>? = null,
    val meta: Meta? = null
)
