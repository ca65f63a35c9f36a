/*
 * A graphicsLayer block that sets the layer's alpha from a shared Boolean state.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.MutableState

class GraphicsLayerAlpha (
    val dimmedState: MutableState<Boolean>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope
    ) {
        // A true value draws the layer at half opacity, and false draws it fully opaque.
        val alpha = if (dimmedState.value) 0.5f else 1f
        graphicsLayer.alpha = alpha
    }
}
