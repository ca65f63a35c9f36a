/*
 * Drives a layer's scale from one state and its horizontal shift from another, reading both each
 * time the layer block runs.
 */
package app.audio.trim

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(val alphaState: State<Float>, val offsetState: State<androidx.compose.ui.unit.Dp>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GraphicsLayerScope
        val alpha = alphaState.value
        scope.scaleX = alpha
        scope.scaleY = alpha
        val offset = offsetState.value
        // The Dp offset is turned into pixels with the scope's density.
        val translationX = scope.run { offset.toPx() }
        scope.translationX = translationX
        return Unit
    }
}
