/*
 * Installs tap handling on a pointer input scope. A double tap is passed to ResetPlaybackHandler
 * along with the scale and offset state, and a single tap is passed to PlayPauseToggleHandler
 * along with the enabled state, the playing state and the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

class PointerDragHandler(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    private val enabledState: MutableState<Boolean> ,
    private val player: ExoPlayer,
    private val playingState: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {
    /**
     * detectTapGestures keeps waiting for gestures until the pointer input scope is cancelled, so
     * this call does not return while the handler is attached.
     */
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectTapGestures(
            onDoubleTap = ResetPlaybackHandler(scaleState, offsetState) as (Offset) -> Unit,
            onTap = PlayPauseToggleHandler(enabledState, playingState, player) as (Offset) -> Unit
        )
    }
}
