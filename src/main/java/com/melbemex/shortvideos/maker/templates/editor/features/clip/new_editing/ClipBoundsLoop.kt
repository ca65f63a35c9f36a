/*
 * Makes a single check that pulls playback back into the clip and stores the clip bounds in the
 * shared start and end states; it is skipped unless both active and playing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun clipBoundsLoop(
    isPlaying: State<Boolean>,
    player: ExoPlayer,
    clipStart: Long,
    clipEnd: Long,
    isActive: State<Boolean>,
    startPosition: MutableLongState,
    endPosition: MutableLongState,
) {
    if (!isActive.value || !isPlaying.value) return
    val currentPosition = player.currentPosition
    // Allows 50 ms before clipStart: with clipStart 1000, a position of 960 stays, while 940 or
    // anything from clipEnd on seeks back.
    if (currentPosition < clipStart - 50 || currentPosition >= clipEnd) {
        player.seekTo(clipStart)
        delay(20)
    }
    startPosition.longValue = clipStart
    endPosition.longValue = clipEnd
}
