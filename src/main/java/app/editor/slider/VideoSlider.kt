/*
 * Builds the video trim slider as a fixed-height canvas. It keeps the selected start and end, plus
 * two dragging flags, in remembered state, and it loads thumbnail bitmaps in a coroutine tied to
 * the video URI. The same state objects go to the pointer handler, which changes them, and to the
 * draw lambda, which reads them while drawing, so each change made by a drag redraws the canvas.
 */
package app.editor.slider

import app.talnedor.processors.scaledDpInt

@androidx.compose.runtime.Composable
fun VideoSlider(
    modifier: ui.Modifier2,
    context: android.content.Context,
    videoUri: android.net.Uri,
    totalDuration: Double,
    rangeLength: Double,
    rangeStart: Double,
    fileType: kotlin.String,
    onValueChange: (Boolean, startMillis: Double, endMillis: Double) -> Unit,
    onValueChangeMillis: (startMillis: Int, endMillis: Int) -> Unit
) {
    val trackPadding = scaledDpInt(12)

    val trackHeight = scaledDpInt(8)

    // These are remembered without keys, so rangeStart and rangeLength only seed the first
    // composition; later argument changes do not move the selection.
    val startOffsetState = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableDoubleStateOf(
            rangeStart
        )
    }
    val endOffsetState =
        androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableDoubleStateOf(
                rangeStart + rangeLength
            )
        }
    val isStartDraggingState =
        androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val isEndDraggingState =
        androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }

    // Only the end is clamped, and this runs on every composition. For example, rangeStart 8000
    // and rangeLength 5000 with totalDuration 10000 give an end of 13000, which is cut to 10000.
    if (endOffsetState.doubleValue > totalDuration) {
        endOffsetState.doubleValue =
            totalDuration
    }

    val bitmaps =
        androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<app.functions.ImageBitmap2>>(emptyList()) }
    // This starts as true, so the centre line shows until something sets it to false.
    val isVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
    val tickJob =
        androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<kotlinx.coroutines.Job?>(null) }

    // The effect is keyed on videoUri alone, so the load task restarts only when the URI changes,
    // not when fileType or totalDuration change.
    androidx.compose.runtime.LaunchedEffect(
        videoUri,
        app.editor.slider.LayerBitmapLoadTask(
            isVisible = isVisible,
            tickJob = tickJob,
            videoUri = videoUri,
            fileType = fileType,
            totalDuration = totalDuration,
            context = context,
            bitmaps = bitmaps
        )
    )

    app.functions.Canvas2.Canvas(
        modifier = pointer.PointerInputModifiers.pointerInput(
            app.measurement.GraphicsLayerModifiers.graphicsLayer1(
                androidx.compose.foundation.layout.c1_2.g(
                    modifier,
                    scaledDpInt(40)
                ),
                app.editor.slider.SliderLayerLambda(0)
            ),
            Unit, app.editor.slider.SliderPointerHandler3(
                trackPadding = trackPadding, totalDuration = totalDuration,
                startState = startOffsetState, endState = endOffsetState,
                isStartDragging = isStartDraggingState, isEndDragging = isEndDraggingState,
                onValueChange = onValueChange, onMillisChange = onValueChangeMillis
            )
        ),
        onDraw = app.editor.slider.SliderCanvasDrawer2(
            padding = trackPadding,
            totalDuration = totalDuration,
            ticksState = bitmaps,
            showTicksState = isVisible,
            startValue = startOffsetState,
            endValue = endOffsetState,
            thumbSize = trackHeight
        ))
}
