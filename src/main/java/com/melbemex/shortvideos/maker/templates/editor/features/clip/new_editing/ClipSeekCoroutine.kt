/*
 * Applies one bounds change while playing and not scrubbing. A changed start seeks to it.
 * Otherwise a changed end seeks just before it. Each branch then records the value it handled, and
 * when both differ, only the start is handled in this call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer

internal fun clipSeekCoroutine(
    isScrubbing: State<Boolean>,
    seekTarget: Long,
    player: ExoPlayer,
    clipEnd: Long,
    isPlaying: State<Boolean>,
    startPosition: MutableLongState,
    endPosition: MutableLongState,
) {
    if (!isPlaying.value || isScrubbing.value) return
    if (seekTarget != startPosition.longValue) {
        val dur = player.duration
        if (seekTarget <= dur) {
            player.seekTo(seekTarget)
        }
        startPosition.longValue = seekTarget
    } else if (clipEnd != endPosition.longValue) {
        // Seeks 20 ms before the new end, capped by duration: clipEnd 3000 gives 2980. A negative
        // result skips the seek but still records the end.
        val safe = minOf(clipEnd - 20, player.duration)
        if (safe >= 0) {
            player.seekTo(safe)
        }
        endPosition.longValue = clipEnd
    }
}
