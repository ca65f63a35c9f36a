/*
 * Sets both scale axes of a graphics layer to one factor, e.g. 0.5f halves width and height.
 */
package app.captions

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1

internal class GraphicsScaleLambda(private val scale: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p: GraphicsLayerScope) {
        p.scaleX = scale
        p.scaleY = scale
    }
}
