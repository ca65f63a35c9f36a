/*
 * Pointer-input block that runs transform-gesture detection and hands every gesture to a
 * PinchZoomHandler built over the same tag and the shared scale, size and pan states, so the zoom
 * logic lives in one callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerZoomHandler(
    private val tag: String,
    private val scale: MutableFloatState,
    private val viewSize: MutableState<Size>,
    private val panState: MutableState<Offset>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectTransformGestures(onGesture = PinchZoomHandler(tag, scale, viewSize, panState))
    }
}
