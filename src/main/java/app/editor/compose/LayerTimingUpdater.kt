/*
 * Maps a layer to a copy whose animationIn, animationOut and animationLoop come from the start,
 * end and duration phases, in that order. A null argument sets its field to null.
 */
package app.editor.compose

import editor.models.AnimationPhase
import editor.models.TextLayer

// Copies a text layer with the given animation phases.
class LayerTimingUpdater(
    private val start: AnimationPhase?,
    private val end: AnimationPhase?,
    private val duration: AnimationPhase?
) : (TextLayer) -> TextLayer {
    override fun invoke(layer: TextLayer): TextLayer {
        val newLayer = layer.copy(
            animationIn = start,
            animationOut = end,
            animationLoop = duration
        )
        return newLayer
    }
}
