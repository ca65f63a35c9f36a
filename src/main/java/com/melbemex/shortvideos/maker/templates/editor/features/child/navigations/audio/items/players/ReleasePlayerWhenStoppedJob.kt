/*
 * Stops music when the view model reports it is not playing: it passes false to onPlayingChanged,
 * then releases and clears the shared player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope

internal class ReleasePlayerWhenStoppedJob(
    private val viewModel: UIStateControlsViewModel,
    private val onPlayingChanged: ((Boolean) -> Unit)?,
    private val playerState: MutableState<ExoPlayer?>
) : suspend (CoroutineScope) -> Unit {


    /**
     * When isMusicPlaying is true nothing happens, so this job never starts playback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.isMusicPlaying.value) {
            onPlayingChanged?.invoke(false)
            playerState.value?.release()
            playerState.value = null
        }
    }
}
