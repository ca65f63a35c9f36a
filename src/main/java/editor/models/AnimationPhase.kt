package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
@SerialName("com.example.shortvideos.maker.templates.editor.ktor.services.v1.models.AnimationPhase")
data class AnimationPhase(
    @SerialName("id") val id: String? = null,
    @SerialName("key") val key: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("duration") val duration: Float? = null,
    @SerialName("totalDuration") val totalDuration: Float? = null
) {
    // A phase counts only if its id is not "none" and it has a non-blank key or name.
    fun isValid(): Boolean = id != "none" && (!key.isNullOrBlank() || !name.isNullOrBlank())

    companion object {
        // Copies every other field but always replaces duration, so passing null clears it rather
        // than keeping the old value.
        fun withDuration(phase: AnimationPhase, duration: Float?) = AnimationPhase(
            id = phase.id,
            key = phase.key,
            name = phase.name,
            duration = duration,
            totalDuration = phase.totalDuration
        )
    }
}
