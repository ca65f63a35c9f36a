/*
 * Immutable chroma-key settings: key color, intensity, shadow, edge feather and edge cleanup.
 */
package app.talnedor.ui2

import android.graphics.Color

data class ChromaKeyConfig(
    val keyColor: Int = Color.GREEN, // Default to Green
    val intensity: Float = 0.5f,
    val shadow: Float = 0f,
    val featherEdge: Float = 0.2f,
    val cleanupEdge: Float = 0.1f,
)
