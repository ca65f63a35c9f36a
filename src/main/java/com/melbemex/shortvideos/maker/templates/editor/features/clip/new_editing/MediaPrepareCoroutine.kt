/*
 * Loads new media into a shared ExoPlayer only when the requested URI differs from the one last
 * loaded. It clears ready and trim state, starts playback at the clip's start position, and copies
 * the clip's saved zoom and pan into the shared scale and offset state. Videos become plain media
 * items, while images get a display duration. PlayerStateListener sets readyState back to true
 * when the player reports ready.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.os.SystemClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import editor.models.Clip
import app.media.serial.FileSelectionModel
import app.util.AppLog
import app.util.DebugLog

/**
 * Prepares ExoPlayer for the given URI.
 * All state updates are guarded by [currentUriState] so they only execute when the URI changes.
 */
suspend fun mediaPrepareCoroutine(
    currentUriState: MutableState<String?>,
    uri: String,
    player: ExoPlayer,
    isVideo: Boolean,
    clipState: MutableState<Clip?>,
    startPosition: Long,
    endPosition: Long,
    clip: FileSelectionModel,
    clipType: String,
    readyState: MutableState<Boolean>,
    startTimeState: MutableLongState,
    endTimeState: MutableLongState,
    prepareTimeState: MutableLongState,
    playingState: MutableState<Boolean>,
    scaleState: MutableFloatState,
    offsetState: MutableState<Offset>
) {
    // A repeat call with the same URI does nothing, so playback is not restarted and zoom changes
    // the user made since loading are not overwritten.
    if (currentUriState.value == uri) return
    currentUriState.value = uri
    readyState.value = false
    startTimeState.longValue = 0L
    endTimeState.longValue = 0L
    player.stop()
    player.clearMediaItems()

    val item = if (isVideo)
        MediaItem.Builder().setUri(uri).build()
    else
        MediaItem.Builder()
            .setUri(uri)
            .setImageDurationMs(((clipState.value?.duration?.times(1000)?.toLong()) ?: 1000L).coerceAtLeast(1000L))
            .build()

    prepareTimeState.longValue = SystemClock.uptimeMillis()
    AppLog.recordLog("V603_CLIP", "PREPARE ${if (isVideo) "video" else "image"} start=${startPosition}ms end=${endPosition}ms reversed=${clip.reversePath != null}", true)
    player.setMediaItem(item)
    player.prepare()
    // The seek comes after prepare so playback begins at the trim start rather than at zero.
    player.seekTo(startPosition)
    player.playWhenReady = true
    playingState.value = true
    startTimeState.longValue = startPosition
    endTimeState.longValue = endPosition

    DebugLog.write("CLIP_EDITING_LOG","isVideo: -> ${clipState.value?.file?.fileType}" +
            " File uri->${clipState.value?.file?.uriString}"+", clipType:$clipType" +
            ", Clip: st:${clipState.value?.startTime}"+", et:${clipState.value?.endTime}"+", duration:${clipState.value?.duration}"
            +"\nzoomPan:${clipState.value?.zoomPan}")

    // LOAD ZoomPan from current Clip into graphicsLayer values if available
    val zoom = clipState.value?.zoomPan
    if (zoom != null) {
        if (clipType == "Autocut") {
            // Autocut clips always start unzoomed
            scaleState.floatValue = 1f
            offsetState.value = Offset.Zero
        } else {
            // Each missing field in a saved zoomPan falls back on its own, to scale 1 or offset 0.
            scaleState.floatValue = zoom.zoomScale ?: 1f
            offsetState.value = Offset(zoom.offsetX ?: 0f, zoom.offsetY ?: 0f)
        }
    } else {
        // No zoomPan — start fresh
        scaleState.floatValue = 1f
        offsetState.value = Offset.Zero
    }
}
