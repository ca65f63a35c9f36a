/*
 * Mirrors ExoPlayer events into Compose state: the buffering flag and whether the first frame has
 * been drawn.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaybackListener(
    private val isBuffering: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val loadingJob: MutableState<Job?>,
    private val firstFrameRendered: MutableState<Boolean>,
) : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Background loading while playing does not show the bar.
        isBuffering.value = isLoading && !player.isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Cancelling first means buffering shorter than 100 ms never shows the bar. For example,
        // buffering that ends after 60 ms cancels the job before it sets the flag.
        loadingJob.value?.cancel()
        if (playbackState == Player.STATE_BUFFERING) {
            loadingJob.value = CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                isBuffering.value = true
            }
        } else isBuffering.value = false
    }

    override fun onRenderedFirstFrame() {
        firstFrameRendered.value = true
    }
}
