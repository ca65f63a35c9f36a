/*
 * Acts as a pointer-input block that runs detectDragGestures in the given scope. Drag start calls
 * onDragStart, and each movement goes to a ThumbsSwipeHandler built from the same scope,
 * onIndexChanged, startIndex and offsetState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class ThumbsDragGestureHandler(
    private val onDragStart: () -> Unit,
    private val offsetState: MutableState<Offset>,
    private val onDragEnd: () -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val startIndex: Int,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // Cancel is routed to onDragEnd as well, so the same end handling runs however the gesture
        // stops. Inside with(scope), this is the PointerInputScope, which acts as the Density for
        // the swipe handler.
        detectDragGestures(
            onDragStart = {
                onDragStart()
            },
            onDragEnd = {
                onDragEnd()
            },
            onDragCancel = {
                onDragEnd()
            },
            onDrag = ThumbsSwipeHandler(
                this,
                onIndexChanged,
                startIndex,
                offsetState
            )
        )
    }
}
