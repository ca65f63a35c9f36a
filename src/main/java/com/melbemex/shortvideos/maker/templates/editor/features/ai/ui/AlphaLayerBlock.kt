/*
 * Sets a graphics layer's opacity from an animated value when used as a graphicsLayer block.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(
    val alphaAnimatable: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // The value is read inside the layer block, so animation frames skip recomposition.
        graphicsLayerScope.alpha = alphaAnimatable.value
    }
}
