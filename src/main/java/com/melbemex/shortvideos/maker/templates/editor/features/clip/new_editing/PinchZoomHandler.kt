/*
 * Handles transform gestures for the preview. Zoom multiplies the scale within 1 to 4, and the pan
 * is shifted so the point under the centroid stays fixed. The pan is then clamped to the zoomed
 * overflow, with everything kept in shared Compose state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

internal class PinchZoomHandler(
    private val tag: String,
    private val scale: MutableFloatState,
    private val viewSize: MutableState<Size>,
    private val panState: MutableState<Offset>,
) : Function4<Offset, Offset, Float, Float, Unit> {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // Only the "Create" tag reacts, and rotation is ignored.
        if (tag != "Create") return
        val old = scale.floatValue
        val new = (zoom * old).coerceIn(1f, 4f)
        val size = viewSize.value
        val w = size.width
        val h = size.height
        // An unmeasured view has no bounds, so the pan is added unclamped.
        if (w == 0f || h == 0f) {
            scale.floatValue = new
            panState.value = panState.value + pan
            return
        }
        // Zoom around the gesture centroid, then keep the content inside the view
        val half = Offset(w / 2f, h / 2f)
        val center = centroid - half
        val factor = if (old == 0f) 1f else new / old
        val next = panState.value + center - center * factor + pan
        // Width 1000 at scale 2 allows a pan from -500 to 500; at scale 1 the pan is forced to
        // zero.
        val maxX = w * (new - 1f) / 2f
        val maxY = h * (new - 1f) / 2f
        val fx = next.x.coerceIn(-maxX, maxX)
        val fy = next.y.coerceIn(-maxY, maxY)
        panState.value = Offset(fx, fy)
        scale.floatValue = new
    }
}
