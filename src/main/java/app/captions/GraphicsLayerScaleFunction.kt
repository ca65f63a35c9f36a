package app.captions

import androidx.compose.ui.graphics.GraphicsLayerScope

private class GraphicsLayerScaleFunction(
    private val scaleX: Float,
    private val alpha: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // P0 and n1 both receive scaleX. Only alpha differs.
        graphicsLayer.P0(scaleX)
        graphicsLayer.n1(scaleX)
        graphicsLayer.d0(alpha)
    }
}
