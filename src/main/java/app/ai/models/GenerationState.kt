/*
 * Models the generation lifecycle as exactly one of four states, so a single value tells which
 * stage is active.
 */
package app.ai.models

import android.graphics.Bitmap

sealed class GenerationState {
    data object Idle : GenerationState()
    /**
     * currentStepIndex points into steps; previewBitmap is null when no preview exists.
     */
    data class Progress(
        val title: String,
        val steps: List<String>,
        val currentStepIndex: Int,
        val previewBitmap: Bitmap?,
        val subProgress: Float
    ) : GenerationState()
    data object Completed : GenerationState()
    data class Error(val message: String) : GenerationState()
}
