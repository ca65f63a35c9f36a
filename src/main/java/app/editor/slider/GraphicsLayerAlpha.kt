/*
 * Forces offscreen compositing so HandleDrawer's Clear blend erases only this layer, not whatever
 * lies beneath.
 */
package app.editor.slider

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlpha : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.compositingStrategy = CompositingStrategy.Offscreen
    }
}
