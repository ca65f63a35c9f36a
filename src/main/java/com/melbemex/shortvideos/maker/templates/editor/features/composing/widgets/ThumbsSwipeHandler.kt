/*
 * Serves as ThumbsDragGestureHandler's onDrag. Each movement is consumed and added to offsetState,
 * and once the horizontal total passes 40 dp it calls onIndexChanged with startIndex + 1 for
 * rightward drags or startIndex - 1 for leftward ones.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class ThumbsSwipeHandler(
    private val density: Density,
    private val onIndexChanged: (Int) -> Unit,
    private val startIndex: Int,
    private val offsetState: MutableState<Offset>
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()

        // Nothing here resets offsetState, so the total keeps growing across calls until something
        // outside sets it back.
        offsetState.value += dragAmount

        if (abs(offsetState.value.x) > with(density) { 40.dp.toPx() }) { // detection sensitivity
            val direction = if (offsetState.value.x > 0) 1 else -1
            onIndexChanged(startIndex + direction)
        }
    }
}
