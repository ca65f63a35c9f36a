package app.audio.trim

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * Graphics layer of the editor's player area: the first state holds the preview's scale (a
 * Number), the second its upward shift (a Dp), both animated by the editor as panels open.
 */
class ContentLayerBlock(
    val scaleState: State<*>,
    val offsetState: State<*>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(block: GraphicsLayerScope) {
        val scale = (scaleState.value as Number).toFloat()
        block.scaleX = scale
        block.scaleY = scale
        block.translationY = with(block) { (offsetState.value as Dp).toPx() }
    }
}
