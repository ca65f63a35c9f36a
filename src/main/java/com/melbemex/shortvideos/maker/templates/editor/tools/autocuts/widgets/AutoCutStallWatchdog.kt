/*
 * Polls a CompositionPlayer every 400 ms while it should be playing and treats a position gain
 * under 60 ms as a stall. Each stall pauses the player, waits 150 ms and plays again. Three stalls
 * with no progress between them call the stall callback once and end the loop. The loop also stops
 * as soon as the shared player state points to a different player.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.State
import androidx.media3.common.Player
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import kotlinx.coroutines.delay
import app.util.AppLog

/**
 * Stall watchdog for the CompositionPlayer.
 *
 * While the player should be playing but its position stops advancing, playback is
 * kicked with pause→play. After 3 kicks in a row it gives up and calls the stall callback.
 */
class AutoCutStallWatchdog(
    private val isPlaying: Boolean,
    private val composition: Composition?,
    private val playerState: State<CompositionPlayer?>,
    private val onStall: State<() -> Unit>
) {
    /**
     * Runs until its caller's effect cancels it, the player is replaced, or it gives up after
     * three kicks.
     */
    suspend fun run() {
        val currentPlayer = playerState.value
        if (!isPlaying || currentPlayer == null || composition == null) return

        // A value of -1 means there is no baseline yet, so the next ready sample only records the
        // position.
        var lastPos = -1L
        var stallCount = 0
        delay(400L)
        while (true) {
            if (playerState.value != currentPlayer) break
            if (currentPlayer.playWhenReady && currentPlayer.playbackState == Player.STATE_READY) {
                val pos = currentPlayer.currentPosition
                when {
                    lastPos < 0L -> lastPos = pos
                    // The position went backwards, for example a loop or a seek from 5000 to 0.
                    // This counts as progress and clears the stall count.
                    pos < lastPos -> { lastPos = pos; stallCount = 0 }
                    // Example: samples 400 ms apart at 1000 and 1420 have moved 420 ms, which is
                    // progress; 1000 and then 1030 have moved 30 ms, which is a stall.
                    pos - lastPos >= 60L -> { lastPos = pos; stallCount = 0 }
                    else -> {
                        stallCount++
                        AppLog.recordLog(
                            "V603_AUTOCUT",
                            "STALL at ${pos}ms → kick #$stallCount (pause→play)",
                            isCrash = true
                        )
                        currentPlayer.pause()
                        delay(150L)
                        if (playerState.value != currentPlayer) break
                        currentPlayer.play()
                        // After a kick the next sample only sets a new baseline. stallCount is
                        // kept, so it clears only when real progress is seen.
                        lastPos = -1L
                    }
                }
            } else {
                // When the player is not ready or not set to play, the baseline is dropped but
                // stallCount is kept.
                lastPos = -1L
            }
            if (stallCount >= 3) {
                if (playerState.value == currentPlayer) {
                    AppLog.recordLog("V603_AUTOCUT", "GAVE UP after 3 kicks → onUnsupportedDeviceStall", isCrash = true)
                    onStall.value()
                }
                break
            }
            delay(400L)
        }
    }
}
