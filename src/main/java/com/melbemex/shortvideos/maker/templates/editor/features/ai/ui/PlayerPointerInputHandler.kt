package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import effects.ReleaseHandler

class PlayerPointerInputHandler(
    private val onTap: (ExoPlayer, Offset) -> Unit,
    private val player: ExoPlayer,
    private val onRelease: (ExoPlayer) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // onTap is wired to double taps and onRelease to single taps; both get this player.
        detectTapGestures(
            onDoubleTap = FontRegistry(onTap, player),
            onTap = ReleaseHandler(1, onRelease, player)
        )
    }

}
