package app.editor.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlock(
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope
    ) {
        // One scale value goes to both scaleX and scaleY, so they never differ.
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
