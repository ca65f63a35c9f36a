/*
 * Serializable zoom scale, offsets and scaled size, each nullable and set to null when missing
 * from the input.
 */
package app.models2

import kotlinx.serialization.Serializable

@Serializable
data class ZoomPan(
    val zoomScale: Float? = null,
    val offsetX: Float? = null,
    val offsetY: Float? = null,
    val scaledWidth: Float? = null,
    val scaledHeight: Float? = null,
)
