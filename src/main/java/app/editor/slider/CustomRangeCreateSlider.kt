/*
 * Builds the video range slider. It keeps the selected start and end seconds in remembered state
 * and loads thumbnail frames in the background whenever the video changes. The same states go to a
 * drag handler and a canvas drawer. Drags write new values into those states, the drawer reads
 * them to repaint, and the values reach the caller through both callbacks.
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
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.talnedor.processors.scaleToScreen
import kotlinx.coroutines.Job

@Composable
fun CustomRangeCreateSlider(
    modifier: Modifier,
    context: Context,
    videoUri: Uri,
    maxValue: Double, // video duration
    rangeLength: Double, // range length
    startValue: Double, // starting offset
    fileType: String,
    onValueChange: (Boolean, Double, Double) -> Unit,
    onValueChangeMillis: (Int, Int) -> Unit,
) {
    val thumbSize = 12
    val sliderPadding = 8

    val thumbSizeFactor = scaleToScreen(thumbSize)
    val trackPaddingFactor = scaleToScreen(sliderPadding)

    // The initial values are taken only on first composition, so later startValue or rangeLength
    // arguments do not reset the selection.
    val startValueState = remember { mutableDoubleStateOf(startValue) }
    val endValueState = remember { mutableDoubleStateOf(startValue + rangeLength) }

    val isStartDraggingState = remember { mutableStateOf(false) }
    val isEndDraggingState = remember { mutableStateOf(false) }

    // Runs on every recomposition and clips the end to the duration. For example, maxValue 10,
    // startValue 8 and rangeLength 5 start the end at 13, which becomes 10.
    endValueState.doubleValue = endValueState.doubleValue.coerceAtMost(maxValue)

    val framesState = remember { mutableStateOf<List<Bitmap>>(emptyList()) }
    val loadingState = remember { mutableStateOf(true) }
    val jobState = remember { mutableStateOf<Job?>(null) }

    // Keyed on videoUri alone. A new video restarts loading, while fileType, maxValue and context
    // stay as they were in the composition that launched it.
    LaunchedEffect(videoUri) {
        RangeCreateEffect(
            loadingState,
            jobState,
            videoUri,
            fileType,
            maxValue,
            context,
            framesState,
        )
            .run()
    }

    // Height is scaleToScreen(48) dp. Offscreen compositing renders the canvas into its own layer
    // before that layer is combined with what lies beneath.
    val sizedModifier =
        modifier
            .height(scaleToScreen(48).dp)
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    // Rebuilt when the thumb size, the duration or onValueChange changes. A new
    // onValueChangeMillis lambda alone keeps the old handler.
    val dragInput =
        remember(thumbSizeFactor, maxValue, onValueChange) {
            RangeDragInput(
                thumbSizeFactor,
                maxValue,
                startValueState,
                endValueState,
                isStartDraggingState,
                isEndDraggingState,
                onValueChange,
                onValueChangeMillis,
            )
        }
    // With dragInput as the key, gesture detection restarts whenever a new handler is built.
    val inputModifier = sizedModifier.pointerInput(dragInput, dragInput)

    val drawInput =
        remember(thumbSizeFactor, maxValue, trackPaddingFactor) {
            CanvasDrawer(
                thumbSizeFactor,
                maxValue,
                framesState,
                loadingState,
                startValueState,
                endValueState,
                trackPaddingFactor,
            )
        }
    Canvas(modifier = inputModifier, onDraw = drawInput)
}
