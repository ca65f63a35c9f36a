package app.editor.compose

import app.measurement.GraphicsLayerScope

class ScaleLayerBlockAlt(
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope
    ) {
        // Same body as ScaleLayerBlock: one scale value for P0 and n1.
        graphicsLayer.P0(scale)
        graphicsLayer.n1(scale)
    }
}
