package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.models.FrameSize
import app.util.DebugLog

/**
 * Copies the requested playing state and, once the player is ready,
 * plays or pauses ExoPlayer to match it.
 */
suspend fun playbackSyncCoroutine(
    frameSizeModel: FrameSize,
    sourceState: MutableState<Boolean>,
    player: ExoPlayer,
    targetState: MutableState<Boolean>,
    readyState: MutableState<Boolean>
) {
    DebugLog.write("CLIP_EDITING_LOG", "frameSizeModel:$frameSizeModel")
    // The target is copied even before the player is ready, but play or pause is only sent once
    // readyState is true.
    targetState.value = sourceState.value
    if (readyState.value) {
        if (targetState.value) player.play() else player.pause()
    }
}
