package app.editor.compose

import app.measurement.GraphicsLayerScope

class ScaleLayerBlock(
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope
    ) {
        // One scale value goes to both P0 and n1, so they never differ.
        graphicsLayer.P0(scale)
        graphicsLayer.n1(scale)
    }
}
