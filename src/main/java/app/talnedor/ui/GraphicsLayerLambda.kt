/*
 * Applies a shared uniform scale and an x/y translation to a graphics layer, reading all three
 * values from float states each time the layer updates.
 */
package app.talnedor.ui

import androidx.compose.runtime.FloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.Unit

class GraphicsLayerLambda(
    private val scaleState: FloatState,
    private val offsetXState: FloatState,
    private val offsetYState: FloatState
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(layerScope: GraphicsLayerScope) {
        // One scale value drives both axes, so the aspect ratio is kept.
        layerScope.scaleX = scaleState.floatValue
        layerScope.scaleY = scaleState.floatValue
        layerScope.translationX = offsetXState.floatValue
        layerScope.translationY = offsetYState.floatValue
    }
}
