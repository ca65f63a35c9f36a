/*
 * Polls the player every 50 ms until the scope is cancelled, publishing the position and seeking
 * back to clipStart whenever playback leaves the clip. isPlaying is checked only on entry, and
 * each tick does nothing while isActive is false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun clipPositionLoop(
    scope: CoroutineScope,
    player: ExoPlayer,
    clipStart: Long,
    clipEnd: Long,
    isPlaying: State<Boolean>,
    isActive: State<Boolean>,
    position: MutableLongState,
) {
    if (!isPlaying.value) return
    while (scope.isActive) {
        if (isActive.value) {
            val pos = player.currentPosition
            position.longValue = pos
            // Outside the clip, or close to its end: jump back to the start
            if (pos < clipStart || pos >= clipEnd) {
                player.seekTo(clipStart)
            }
            // With clipEnd 5000, any position from 4970 on restarts the clip before the player
            // reaches clipEnd itself.
            if (pos >= clipEnd - 30) {
                player.seekTo(clipStart)
            }
        }
        delay(50)
    }
}
