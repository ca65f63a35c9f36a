package app.captions

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies the captured alpha to every layer it is invoked with, through its alpha.
 */
class GraphicsLayerAlphaLambda(val alpha: Float): (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alpha
    }
}
