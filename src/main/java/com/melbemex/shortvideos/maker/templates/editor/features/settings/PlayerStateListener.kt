/*
 * Logs playback errors and sets the shared Compose flag to true once the player reports the ready
 * state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.util.DebugLog

class PlayerStateListener(private val readyState: MutableState<Boolean>) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        DebugLog.write("ExoPlayerError_LOG", "Playback error: " + error.message)
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        // This is the only write to the flag, and it only ever sets true. Nothing here resets it
        // after buffering, errors or the end of playback.
        if (state == Player.STATE_READY) {
            readyState.value = true
        }
    }
}
