/*
 * Drives one pager page's ExoPlayer from lifecycle events and keeps its position and flags in
 * Compose state between them. Pause, stop and destroy save currentPosition into positionState, and
 * start re-prepares an idle player and seeks back to it. Resume restarts playback only for the
 * page on screen and only when no PlaybackFlags gate is set. playingState is set true when the
 * lifecycle pauses playback and false on a resume that passes the gates.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.lazy.StickerDataEntry
import playback.PlaybackFlags

internal class PlayerLifecycleObserver(  private val positionState: MutableLongState,  private val player: ExoPlayer,  private val playingState: MutableState<Boolean>,   private val readyState: MutableState<Boolean>,  private val pagerState: StickerDataEntry,   private val pageIndex: Int ) :
    LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // After ON_STOP calls stop(), the player is in STATE_IDLE and must be prepared
                // again; a saved 4200 ms seeks to 4200, while 0 skips the seek.
                if (player.playbackState == Player.STATE_IDLE) {
                    player.prepare()
                    if (positionState.longValue > 0) {
                        player.seekTo(positionState.longValue)
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                // A true readyState consumes this one resume: it is cleared and playback is not
                // started, so the next resume takes the normal path.
                if (readyState.value) {
                    readyState.value = false
                } else if (!PlaybackFlags.playbackBlocked && !PlaybackFlags.playbackSuspended && !PlaybackFlags.playbackHeld) {
                    playingState.value = false
                    // Only the page currently shown resumes playback.
                    if (pagerState.currentPageState.value == pageIndex) {
                        player.playWhenReady = true
                        player.play()
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                positionState.longValue = player.currentPosition
                playingState.value = true
                player.pause()
            }

            Lifecycle.Event.ON_STOP -> {
                positionState.longValue = player.currentPosition
                playingState.value = true
                player.pause()
                player.stop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                positionState.longValue = player.currentPosition
                player.release()
            }

            else -> {}
        }
    }
}
