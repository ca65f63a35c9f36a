/*
 * Pairs a time position with a speed value as a serializable record keyed by snake_case JSON
 * names.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shortvideos.maker.templates.editor.ktor.services.v2.models.SpeedBeat")
data class SpeedBeat(
    @SerialName("time_position") val timePosition: Float,
    @SerialName("speed_value") val speedValue: Float
)
