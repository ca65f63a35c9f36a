package app.models2

import kotlinx.serialization.Serializable

/**
 * How a composition's speed is applied: one constant speed, or a curve of speed points.
 */
@Serializable
enum class SpeedCurve {
    NORMAL,
    CURVE
}
