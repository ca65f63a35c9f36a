/*
 * Describes a speed curve as a list of beats and reads its speed at a position by linear
 * interpolation between the two surrounding beats, after sorting them by position.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurvedSpeed(
    @SerialName("key")
    val key: String? = "CUSTOM",
    @SerialName("name")
    val name: String? = null,
    @SerialName("default_beats")
    val defaultBeatsCount: Int = 5,
    @SerialName("beats")
    val beats: List<SpeedBeat>,
) {
    fun valueAt(targetTime: Float): Float {
        val updatedTime = beats.sortedWith(CurvedSpeedPointComparator())
        // With no beats, the result is normal speed 1.0.
        if (updatedTime.isEmpty()) return 1.0f
        // Positions outside the beats clamp to the speed of the nearest end beat.
        if (targetTime <= updatedTime.first().timePosition) return updatedTime.first().speedValue
        if (targetTime >= updatedTime.last().timePosition) return updatedTime.last().speedValue

        for (i in 0 until updatedTime.size - 1) {
            val p1 = updatedTime[i]
            val p2 = updatedTime[i + 1]

            val t1 = p1.timePosition
            val t2 = p2.timePosition

            if (targetTime in t1..t2) {
                // For example, beats (0, 1.0) and (1, 3.0) read at 0.5 give fraction 0.5 and speed
                // 2.0.
                val fraction = (targetTime - t1) / (t2 - t1)
                return (p2.speedValue - p1.speedValue) * fraction + p1.speedValue
            }
        }

        return 1.0f
    }
}
