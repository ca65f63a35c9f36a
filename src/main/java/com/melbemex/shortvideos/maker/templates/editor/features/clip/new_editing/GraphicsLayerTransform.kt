/*
 * Applies a shared zoom and pan to a graphics layer: each call reads one scale, used for both
 * axes, and an offset in pixels used as the translation.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerTransform(
    private val scaleState: FloatState,
    private val offsetState: MutableState<Offset>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.apply {
            // Pivot at the center so a zoom grows outward evenly, and scale 1 with a zero offset
            // leaves the layer unchanged.
            transformOrigin = TransformOrigin(0.5f, 0.5f)
            scaleX = scaleState.floatValue
            scaleY = scaleState.floatValue
            translationX = offsetState.value.x
            translationY = offsetState.value.y
        }
    }
}
