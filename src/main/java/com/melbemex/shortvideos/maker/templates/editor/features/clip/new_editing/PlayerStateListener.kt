/*
 * Builds a Player.Listener that shares readyState and the prepare timestamp with
 * mediaPrepareCoroutine. That function clears readyState and stamps the time before prepare. This
 * listener sets readyState once the player reaches STATE_READY and logs how long loading took.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.AppLog
import app.util.DebugLog

// Logs player state changes and errors, and marks the player ready on its first STATE_READY
internal fun PlayerStateListener(
    prepareStartTime: MutableLongState,
    readyState: MutableState<Boolean>,
    player: ExoPlayer
): Player.Listener = object : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            // Load time is logged only on the first READY after readyState was cleared, not on
            // later READY states after seeks or rebuffering.
            if (!readyState.value) {
                val t = prepareStartTime.longValue
                AppLog.recordLog("V603_CLIP", "READY ${SystemClock.uptimeMillis() - t}ms after prepare, duration=${player.duration}ms", false)
            }
            readyState.value = true
        }
        // Logged on every state change, READY included.
        AppLog.recordLog("V603_CLIP", "state=$state playWhenReady=${player.playWhenReady} pos=${player.currentPosition}", false)
    }
    override fun onPlayerError(error: PlaybackException) {
        DebugLog.write("ExoPlayerError", "Playback error: ${error.message}")
        AppLog.recordLog(
            "V603_CLIP",
            "PLAYER ERROR ${error.errorCodeName} (${error.errorCode}): ${error.message}; cause=${error.cause}",
            true
        )
    }
}
