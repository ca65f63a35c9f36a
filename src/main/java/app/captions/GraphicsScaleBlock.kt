/*
 * Scales a graphics layer by the same factor on both axes when invoked.
 */
package app.captions

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScaleBlock(
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(g: GraphicsLayerScope) { g.scaleX = scale; g.scaleY = scale }
}
