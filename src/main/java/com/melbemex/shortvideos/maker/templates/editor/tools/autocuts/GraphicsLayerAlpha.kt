package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import D0.GraphicsLayerScope
import androidx.compose.runtime.s0_2

class GraphicsLayerAlpha (
    val dimmedState: s0_2<Boolean>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope
    ) {
        // Half opacity while dimmed. The state is read on each invoke, so the current value
        // applies.
        val alpha = if (dimmedState.value) 0.5f else 1f
        graphicsLayer.d0(alpha)
    }
}
