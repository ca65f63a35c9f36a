/*
 * Handles each drag movement: it consumes the change, adds the movement to offsetState and checks
 * the total horizontal offset against a 40 dp threshold. Past the threshold it calls
 * onIndexChanged with startIndex plus or minus one.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class ThumbsDragHandler(
    private val density: Density,
    private val onIndexChanged: (Int) -> Unit,
    private val startIndex: Int,
    private val offsetState: MutableState<Offset>
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()

        offsetState.value += dragAmount

        // At density 2 the threshold is 80 px. A total x of -85 gives startIndex - 1, and later
        // moves keep calling back while the total stays past the threshold.
        if (abs(offsetState.value.x) > with(density) { 40.dp.toPx() }) {
            val direction = if (offsetState.value.x > 0) 1 else -1
            onIndexChanged(startIndex + direction)
        }
    }
}
