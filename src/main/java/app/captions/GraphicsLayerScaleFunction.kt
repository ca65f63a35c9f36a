package app.captions

import androidx.compose.ui.graphics.GraphicsLayerScope

private class GraphicsLayerScaleFunction(
    private val scaleX: Float,
    private val alpha: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // scaleX and scaleY both receive scaleX. Only alpha differs.
        graphicsLayer.scaleX = scaleX
        graphicsLayer.scaleY = scaleX
        graphicsLayer.alpha = alpha
    }
}
