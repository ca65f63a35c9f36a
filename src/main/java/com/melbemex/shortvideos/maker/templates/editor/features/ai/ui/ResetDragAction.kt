/*
 * Ends a slot drag without swapping. Both indices are set to -1 (no slot), the offset is set to
 * zero and the auto-scroll speed to 0, which stops autoScrollWhileDragging's loop.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ResetDragAction(
    val fromIndex: MutableIntState,
    val toIndex: MutableIntState,
    val dragOffset: MutableState<Offset>,
    val offsetAnimatable: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        fromIndex.intValue = -1
        toIndex.intValue = -1
        val resetOffset = Offset(0f, 0f)
        dragOffset.value = resetOffset
        offsetAnimatable.floatValue = 0.0f
    }
}
