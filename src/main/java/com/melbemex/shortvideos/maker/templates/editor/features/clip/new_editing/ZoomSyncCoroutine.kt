package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import editor.models.Clip
import app.util.DebugLog
import app.models2.ZoomPan
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce

/**
 * Coroutine-based zoom/pan state observer.
 * Collects scale, offset and size and reports the resulting ZoomPan through [onZoomChanged].
 */
suspend fun zoomSyncCoroutine(
    scaleState: FloatState,
    offsetState: MutableState<Offset>,
    sizeState: MutableState<Size>,
    onZoomChanged: (ZoomPan, String?) -> Unit,
    clipState: MutableState<Clip?>
) {
    snapshotFlow(PlaybackStateSupplier(scaleState, offsetState, sizeState) as () -> Triple<Float, Offset, Size>)
        .debounce(50.milliseconds)
        .collect { (scale, offset, size) ->
            val newWidth = size.width * scale
            val newHeight = size.height * scale

            DebugLog.write(
                "ZOOM_LOG",
                "scale=$scale, offset=$offset, newWidth=$newWidth, newHeight=$newHeight"
            )

            val zoomPan = ZoomPan(
                zoomScale = scale,
                offsetX = offset.x,
                offsetY = offset.y,
                scaledWidth = newWidth,
                scaledHeight = newHeight
            )

            // The path is null when there is no clip or the clip has no file.
            onZoomChanged(zoomPan, clipState.value?.file?.path)
        }
}
