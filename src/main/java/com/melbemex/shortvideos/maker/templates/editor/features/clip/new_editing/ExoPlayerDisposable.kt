/*
 * Disposal result that detaches the listener and then releases the player, measuring the release
 * with uptime milliseconds and logging how long it took.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import app.util.AppLog

internal class ExoPlayerDisposable(
    private val player: ExoPlayer,
    private val listener: androidx.media3.common.Player.Listener,
) : DisposableEffectResult {

    override fun dispose() {
        // The listener is removed before release so it gets no callbacks from the player being
        // torn down.
        player.removeListener(listener)
        val t = SystemClock.uptimeMillis()
        player.release()
        val elapsed = SystemClock.uptimeMillis() - t
        AppLog.recordLog(
            "V603_CLIP",
            "DISPOSE: ExoPlayer released on main in ${elapsed}ms",
            true
        )
    }
}
