package app.editor.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlockAlt(
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope
    ) {
        // Same body as ScaleLayerBlock: one scale value for scaleX and scaleY.
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
