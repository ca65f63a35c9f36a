/*
 * Builds a video trim slider. FilterSlider keeps start and end as double states beside a thumbnail
 * list, a divider flag and a job holder. It hands these holders to a loader launched per video
 * URI, to a pointer handler that gets both callbacks, and to a canvas draw function. The other
 * helpers load thumbnails off the main thread, lay out, dim and transform bitmaps, and draw into a
 * layer.
 */
package app.editor.slider

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import dimens.scaledDpInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn

@Composable
fun FilterSlider(
    modifier: Modifier,
    context: Context,
    videoUri: Uri,
    duration: Double,
    range: Double,
    start: Double,
    fileType: String,
    onValueChange: (Double, Double) -> Unit,
    onValueChangeMillis: (Int, Int) -> Unit
) {
    val paddingPx = 12.scaledDpInt().value
    val thumbHeightPx = 8.scaledDpInt().value
    // This remember has no key, so later start or range changes do not reset these states; start 2
    // and range 5 begin the end at 7, with no cap at duration.
    val startValue = remember { mutableDoubleStateOf(start) }
    val endValue = remember { mutableDoubleStateOf(start + range) }
    val thumbnails = remember { mutableStateOf(emptyList<Bitmap>()) }
    val showCenterDivider = remember { mutableStateOf(true) }
    val thumbnailJob = remember { mutableStateOf<Job?>(null) }
    // A new URI cancels the running load and starts another; a change in duration or fileType
    // alone does not restart it.
    LaunchedEffect(videoUri) {
        SliderLoadCoroutine(
            loadingState = showCenterDivider,
            jobState = thumbnailJob,
            videoUri = videoUri,
            videoPath = fileType,
            durationSeconds = duration,
            context = context,
            framesState = thumbnails
        )
    }
    // Offscreen compositing renders the canvas into its own buffer first, so layered drawing
    // blends only with this slider's pixels.
    Canvas(
        modifier = modifier
            .height(44.scaledDpInt())
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .pointerInput(
                duration,
                range,
                remember(paddingPx, onValueChange, duration, range) {
                    RangeSliderPointerHandler(
                        onDragChanged = onValueChange,
                        startState = startValue,
                        endState = endValue,
                        thumbPadding = paddingPx,
                        rangeLength = duration,
                        windowLength = range,
                        onRangeChanged = onValueChangeMillis
                    )
                }
            ),
        onDraw = remember(paddingPx, duration, thumbHeightPx) {
            CanvasDrawer(
                padding = paddingPx,
                maxValue = duration,
                rangesState = thumbnails,
                isLoadingState = showCenterDivider,
                startValueState = startValue,
                endValueState = endValue,
                thumbSize = thumbHeightPx
            )
        }
    )
}

fun thumbnailFlow(
    videoUri: Uri,
    fileType: String,
    duration: Long,
    context: Context,
): Flow<List<Bitmap>> {
    // flowOn moves everything upstream, the loader call and the null filter, onto Dispatchers.IO.
    return channelFlow {
        with(ThumbnailLoader(videoUri, fileType, context, duration)) { loadThumbnails() }
    }
        // A frame that could not be read leaves no gap on the track.
        .map { frames -> frames.filterNotNull() }
        .flowOn(Dispatchers.IO)
}

/**
 * Gives each entry an equal section and fits each bitmap in a 44dp square, keeping its aspect
 * ratio; an empty list draws nothing and a null entry leaves a gap.
 */
fun DrawScope.drawThumbnails(thumbs: List<Bitmap?>, width: Float) {
    if (thumbs.isNotEmpty()) {
        val sectionWidth = width / thumbs.size
        val thumbHeight = 44.dp.toPx()
        thumbs.forEachIndexed { index, bitmap ->
            bitmap?.let {
                val scale = minOf(
                    thumbHeight / it.width,
                    thumbHeight / it.height
                )
                val scaledWidth = (it.width * scale).toInt()
                val scaledHeight = (it.height * scale).toInt()
                // With width 600 and six thumbs, each section is 100px wide; in a 132px square a
                // 320×180 frame scales by 0.4125 to 132×74, so x is index×100 − 16 and y is 33,
                // which overlaps the neighbouring sections.
                val xOffset = index * sectionWidth + (sectionWidth - scaledWidth) / 2
                val yOffset = 4f + (thumbHeight - scaledHeight) / 2
                drawImage(
                    image = it.asImageBitmap(),
                    dstOffset = IntOffset(xOffset.toInt(), yOffset.toInt()),
                    dstSize = IntSize(scaledWidth, scaledHeight)
                )
            }
        }
    }
}

fun DrawScope.drawCenterLine(width: Float, height: Float) {
    // Fills a width × height rectangle from the origin with 30% black.
    val dividerColor = Color.Black.copy(alpha = 0.3f)

    drawRect(
        color = dividerColor,
        size = Size(width, height)
    )
}


fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
    // The result takes the rotated bounds, so a 90 degree rotation swaps width and height.
    val matrix = android.graphics.Matrix().apply { postRotate(angle) }
    return Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
    )
}

fun flipBitmap(bitmap: Bitmap, flipHorizontally: Boolean, flipVertically: Boolean): Bitmap {
    val matrix = android.graphics.Matrix()
    if (flipHorizontally) matrix.preScale(-1f, 1f)
    if (flipVertically) matrix.preScale(1f, -1f)
    return Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
    )
}

fun DrawScope.drawInLayer(block: DrawScope.() -> Unit) {
    val canvas = drawContext.canvas.nativeCanvas
    // Null bounds make the layer cover the whole canvas; restoreToCount composites the layer back
    // and pops any saves that block left open.
    val checkPoint = canvas.saveLayer(null, null)
    block.invoke(this)
    canvas.restoreToCount(checkPoint)
}
