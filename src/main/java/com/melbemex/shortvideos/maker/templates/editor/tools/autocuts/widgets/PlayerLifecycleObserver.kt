/*
 * Ties a preview CompositionPlayer to its host lifecycle. On ON_STOP it saves the position, stops
 * the player and sets a resume flag. On ON_START it re-prepares and seeks only if that flag is set
 * and the player is idle with no error. The three Compose states are shared with the caller, which
 * must register this observer and keep playerState pointing at the current player. All other
 * lifecycle events are ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.transformer.CompositionPlayer
import app.dispatch.AmplitudaErrorHandler as ErrorReporter
import app.util.AppLog

/**
 * Stops the preview player when the host stops and re-prepares it on start, keeping the
 * playback position in between.
 */
internal class PlayerLifecycleObserver(
        private val playerState: MutableState<CompositionPlayer?>,
        private val playerPositionState: MutableLongState,
        private val playerResumeState: MutableState<Boolean>
) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The player is read fresh for each event, so ON_START acts on whatever player is
                // current then, not necessarily the one that was stopped.
                val current = playerState.value
                when (event) {
                        Lifecycle.Event.ON_STOP -> {
                                // Stop rather than only pause so the decoders are freed; the
                                // position is kept for ON_START.
                                if (current != null && current.playerError == null) {
                                        // Failures are logged instead of crashing the lifecycle callback.
                                        try {
                                                // A negative position is clamped to 0, for example
                                                // -1 becomes 0, which makes ON_START skip the seek.
                                                playerPositionState.longValue =
                                                        current.currentPosition.let { if (it >= 0) it else 0L }
                                                current.pause()
                                                current.stop()
                                                // If pause or stop throws, this line is skipped, so
                                                // the next ON_START will not re-prepare even though
                                                // the position may already have been saved.
                                                playerResumeState.value = true
                                                AppLog.logForward("V604_AUTOCUT", "ON_STOP[H-01]: player stopped (decoders freed), pos=${playerPositionState.longValue}ms", true)
                                        } catch (crash: Exception) {
                                                ErrorReporter.reportError("ON_STOP stop() failed: ", crash.message, "AUTOCUT_PREVIEW")
                                        }
                                }
                        }
                        Lifecycle.Event.ON_START -> {
                                // All four conditions are required. A start with no prior
                                // successful stop, a player that is not idle, or one with an error
                                // is left untouched.
                                if (playerResumeState.value && current != null
                                        && current.playbackState == CompositionPlayer.STATE_IDLE
                                        && current.playerError == null) {
                                        // prepare() failures are logged and the resume is skipped.
                                        try {
                                                current.prepare()
                                                // Seek to the saved position after prepare().
                                                if (playerPositionState.longValue > 0) {
                                                        // A saved position of 0 skips the seek, so playback
                                                        // restarts from the beginning.
                                                        current.seekTo(playerPositionState.longValue)
                                                }
                                                AppLog.logForward("V604_AUTOCUT", "ON_START[H-01]: re-prepared after background stop, seek=${playerPositionState.longValue}ms", true)
                                        } catch (crash: Exception) {
                                                ErrorReporter.reportError("ON_START prepare() failed: ", crash.message, "AUTOCUT_PREVIEW")
                                        }
                                }
                                // Both values are reset even when the resume was skipped or
                                // prepare failed, so a stale position is never applied on a later
                                // start.
                                playerResumeState.value = false  // always clear the flag
                                playerPositionState.longValue = 0L        // reset position after use
                        }
                        else -> {}
                }
        }
}
