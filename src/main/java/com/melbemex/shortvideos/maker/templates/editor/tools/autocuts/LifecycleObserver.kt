/*
 * Ties playback of the composition player to the activity lifecycle. Every event is logged with
 * the player's playback state, its playing flag and the busy flag. After that, a pause stops
 * playback, and a resume restarts it only if the view model still marks playback as on and
 * busyState is false. Other events only log, and a null player skips both calls.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.transformer.CompositionPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import app.util.AppLog

class AutoCutsLifecycleObserver(
    val uiStateViewModel: UIStateControlsViewModel,
    val playerState: MutableState<CompositionPlayer?>,
    val busyState: MutableState<Boolean>,
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val playerStateVal = playerState.value?.playbackState
        val isPlaying = playerState.value?.isPlaying
        val isBusy = AutoCutsActivity.readFlag(busyState)
        // The last logging argument is true only for ON_START and ON_STOP.
        AppLog.recordLog("V603_AUTOCUT",
            "LIFECYCLE ${event}: player state=$playerStateVal, playing=$isPlaying, busy=$isBusy",
            event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_START)

        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Auto-pause video when activity loses focus
                playerState.value?.pause()
            }
            Lifecycle.Event.ON_RESUME -> {
                // Auto-resume video if it was playing and nothing keeps the screen busy
                if (uiStateViewModel.isPlaying.value && !busyState.value) {
                    playerState.value?.play()
                }
            }
            else -> {

            }
        }
    }
}
