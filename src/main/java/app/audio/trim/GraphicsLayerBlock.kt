/*
 * Graphics-layer block that reads two states at layer time: the first must hold a Dp, converted to
 * pixels for translationX, and the second a Number used as alpha.
 */
package app.audio.trim

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class GraphicsLayerBlock(
    val offsetState: State<*>,
    val alphaState: State<*>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(block: GraphicsLayerScope) {
        block.translationX = (with(block) { (this@GraphicsLayerBlock.offsetState.value as Dp).toPx() })

        block.alpha = (this@GraphicsLayerBlock.alphaState.value as Number).toFloat()
    }
}
