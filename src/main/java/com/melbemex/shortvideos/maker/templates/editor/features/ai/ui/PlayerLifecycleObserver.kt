/*
 * Pauses and resumes an ExoPlayer as its lifecycle moves, saving the last position into shared
 * Compose state. The playingState flag goes true when the lifecycle pauses the player and back to
 * false when playback resumes. SingleVideoPlayerInitializer reads the flag inverted, so true keeps
 * playWhenReady off.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import ads2.FloatPacker

class PlayerLifecycleObserver(
    private val positionState: MutableLongState,
    private val playingState: MutableState<Boolean>,
    private val player: ExoPlayer
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {

            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP -> {

                positionState.longValue = player.currentPosition
                playingState.value = true
                player.pause()
            }

            Lifecycle.Event.ON_RESUME -> {

                // Resume restarts playback only if neither FloatPacker.isPlaybackHeld nor
                // FloatPacker.isResumeBlocked is set. Otherwise the flag stays true and the player
                // stays paused.
                if (!FloatPacker.isPlaybackHeld &&
                    !FloatPacker.isResumeBlocked
                ) {

                    playingState.value = false
                    player.playWhenReady = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> {

                // The position is captured before release, so a later SingleVideoPlayerInitializer
                // using the same state can seek back to it.
                positionState.longValue = player.currentPosition
                player.release()
            }

            else -> Unit
        }
    }
}
