/*
 * Releases the preview's player on dispose, clears the shared player state and detaches the player
 * from the view, then logs how long this took.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.dispatch.AmplitudaErrorHandler
import app.util.AppLog
import app.util.DebugLog

class PlayerPreviewDisposer(
    private val playerState: MutableState<CompositionPlayer?>,
    private val viewState: MutableState<PlayerView?>
) : DisposableEffectResult {
    override fun dispose() {
        val t0 = SystemClock.uptimeMillis()
        try {
            val player = playerState.value
            if (player != null) player.release()
            // Clearing the state makes a running watchdog stop at its next check of which player
            // is current.
            playerState.value = null
            // Detach the released player from the PlayerView.
            val view = viewState.value
            if (view != null) view.player = null
        } catch (e: Exception) {
            // Failures are reported and not rethrown, so the timing logs below still run.
            AmplitudaErrorHandler.reportError("Error in onDispose: ", e.message, "AUTOCUT_PREVIEW")
        }
        // Elapsed time is measured from t0 and is logged even when release threw.
        DebugLog.write("AUTOCUT_PREVIEW", "Disposed — player released in ${SystemClock.uptimeMillis() - t0}ms")
        AppLog.recordLog(
            "V603_AUTOCUT",
            "DISPOSE: player released on main in ${SystemClock.uptimeMillis() - t0}ms",
            isCrash = true
        )
    }
}
