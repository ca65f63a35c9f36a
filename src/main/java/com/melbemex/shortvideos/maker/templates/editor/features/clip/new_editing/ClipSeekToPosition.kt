/*
 * Seeks the player only while seeking is on and both the state holder and its value are non-null.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer

internal fun clipSeekToPosition(
    position: State<Long?>?,
    player: ExoPlayer,
    isSeeking: State<Boolean>,
) {
    val seekPosition = position?.value
    if (seekPosition != null && isSeeking.value) {
        player.seekTo(seekPosition)
    }
}
