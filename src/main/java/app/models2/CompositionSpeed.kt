/*
 * Holds speed settings and turns an absolute duration into scaled time. getMode lets any non-null
 * curvedSpeed override the stored _mode, and scaleTime branches on that mode. A constant speed
 * divides the time. A curve sorts its beats by position and sums a closed-form time for each
 * segment between neighbouring beats.
 */
package app.models2

import kotlin.math.abs
import kotlin.math.ln
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompositionSpeed(
    @SerialName("_mode")
    internal val _mode: SpeedCurve = SpeedCurve.NORMAL,
    @SerialName("normal_speed")
    val normalSpeed: Float = 1.0f,
    @SerialName("audio_pitch")
    val changeAudioPitch: Boolean = false,
    @SerialName("curved_speed")
    val curvedSpeed: CurvedSpeed? = null,
) {
    /**
     * A present curvedSpeed always wins, so _mode only matters when no curve is set.
     */
    fun getMode(): SpeedCurve {
        return if (curvedSpeed != null) {
            SpeedCurve.CURVE
        } else {
            _mode
        }
    }

    fun scaleTime(absoluteTime: Double): Double {
        return when (getMode()) {
            SpeedCurve.NORMAL -> {
                // For example, speed 2.0 turns 10.0 into 5.0.
                absoluteTime / normalSpeed.toDouble()
            }

            SpeedCurve.CURVE -> {
                // CURVE can also come from _mode with no curve set, and then the time passes
                // through unscaled.
                val updatedTime = curvedSpeed?.beats?.sortedWith(CompositionPointComparator()) ?: return absoluteTime
                if (updatedTime.size < 2) {
                    absoluteTime
                } else {
                    // Each segment's speed changes linearly between its beats, so its time is dt / v integrated over it.
                    var totalScaledTime = 0.0
                    for (i in 0 until updatedTime.size - 1) {
                        val start = updatedTime[i]
                        val end = updatedTime[i + 1]

                        // Positions act as fractions of absoluteTime, so beats at 0 and 1 span the
                        // whole duration.
                        val dt = (end.timePosition - start.timePosition).toDouble()
                        val v1 = start.speedValue.toDouble()
                        val v2 = end.speedValue.toDouble()

                        // Near-equal speeds use the constant-speed form, which avoids a zero
                        // denominator below.
                        if (abs(v1 - v2) < 1e-06) {
                            totalScaledTime += (dt * absoluteTime) / v1
                            continue
                        }

                        val r = v2 / v1
                        val mu = ln(r)
                        // For example, speeds 1 to 2 over dt 1 with absoluteTime 10 give 10 * ln 2
                        // / 1, about 6.93.
                        val sectionScaledTime = (dt * absoluteTime * mu) / (v2 - v1)
                        totalScaledTime += sectionScaledTime
                    }
                    totalScaledTime
                }
            }
        }
    }
}
