/*
 * Hosts a two-handle range slider on a Canvas. Start, end and drag flags live in remembered state
 * shared by SliderPointerHandler, which changes them during drags and fires the callbacks, and
 * SliderCanvasDrawer, which reads them at draw time so each change redraws. Thumbnails load
 * through FilterFramesLoader once per video URI.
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import app.talnedor.processors.scaledDpInt
import kotlinx.coroutines.Job

@Composable
fun FilterLayerSlider(
    modifier: Modifier,
    context: Context,
    videoUri: Uri,
    minValue: Double,
    maxValue: Double,
    stepValue: Double,
    fileType: String,
    onValueChange: (Boolean, Double, Double) -> Unit,
    onValueChangeMillis: (Int, Int) -> Unit,
) {
    val scaledTickGap = scaledDpInt(12)
    val scaledHandleHeight = scaledDpInt(8)
    // The selection starts at stepValue and spans maxValue, e.g. stepValue 2 and maxValue 5 give 2
    // to 7; the effect below reapplies this whenever either input changes, discarding any dragged
    // position.
    val internalStartValue = remember { mutableDoubleStateOf(stepValue) }
    val internalEndValue   = remember { mutableDoubleStateOf(stepValue + maxValue) }
    val isDraggingStart = remember { mutableStateOf(false) }
    val isDraggingEnd = remember { mutableStateOf(false) }
    LaunchedEffect(stepValue, maxValue) {
        internalStartValue.doubleValue = stepValue
        internalEndValue.doubleValue = stepValue + maxValue
    }
    val thumbnails = remember { mutableStateOf<List<Bitmap>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val thumbnailsJob = remember { mutableStateOf<Job?>(null) }

    // Built anew on every recomposition, but only the instance captured when the effect for the
    // current URI launches does any work; minValue is passed as its duration in seconds.
    val framesLoader = FilterFramesLoader(
        isLoading,
        thumbnailsJob,
        videoUri,
        fileType,
        minValue,
        context,
        thumbnails
    )
    LaunchedEffect(videoUri) { framesLoader.loadThumbnails() }

    Canvas(
        modifier = modifier.height(scaledDpInt(32)).
        graphicsLayer(
            remember { GraphicsLayerAlpha() }
        ).pointerInput(scaledTickGap, minValue, onValueChange, onValueChangeMillis, block = remember(scaledTickGap, minValue, onValueChange, onValueChangeMillis) {
            // Remembered with the same keys as pointerInput, so the gesture loop restarts with
            // fresh values only when one of them changes; minValue becomes the handler's maxValue.
            SliderPointerHandler(
                scaledTickGap.value,
                minValue,
                internalStartValue,
                internalEndValue,
                isDraggingStart,
                isDraggingEnd,
                onValueChange,
                onValueChangeMillis
            )
        }),
        onDraw = remember(scaledTickGap, minValue, scaledHandleHeight) {
            SliderCanvasDrawer(scaledTickGap.value,minValue,internalStartValue,internalEndValue,scaledHandleHeight.value)
        })
    }
