package app.audio.trim

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(val alphaState: State<Float>, val offsetState: State<t1.h_2>) : (Any?) -> Any? {
    /**
     * Both states are read inside the layer block, so each call uses their current values.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GraphicsLayerScope
        val alpha = alphaState.value
        scope.P0(alpha)
        scope.n1(alpha)
        val offset = offsetState.value
        val translationX = scope.x1(offset.b)
        scope.m(translationX)
        return Unit
    }
}
