/*
 * Immutable per-particle values: start X, drift, rotation speed and size.
 */
package app.animation

internal data class SnowParticle(
    val startX: Float,
    val drift: Float,
    val rotationSpeed: Float,
    val size: Float
)
