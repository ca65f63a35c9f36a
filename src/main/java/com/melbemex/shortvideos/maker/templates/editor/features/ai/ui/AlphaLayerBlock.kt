package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

class AlphaLayerBlock(
    val alphaAnimatable: C.c_2<*, *>
) : (D0.O_2) -> Unit {

    /**
     * Reads the animatable's current value each time the layer updates.
     */
    override fun invoke(graphicsLayerScope: D0.O_2) {
        graphicsLayerScope.d0((alphaAnimatable.e() as Number).toFloat())
    }
}
