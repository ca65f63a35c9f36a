/*
 * Draws an editable beat chart on a Compose canvas and sends touch gestures to the caller's
 * callbacks. Each beat value gives both its horizontal position, as a fraction of the width, and
 * its height on the base-10 log scale from toUnitScale. The beat list and the callbacks are
 * wrapped in State holders, so one remembered CurvePointerInput always reads current values and
 * shares the selected-index state.
 */
package app.curve

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import kotlin.math.log10

/**
 * Interactive beats grid: pointer input edits the beats, the canvas draws them.
 */
@Composable
fun drawBeats(
    beats: List<Float>,
    progress: Float,
    modifier: Modifier = Modifier,
    onBeatSelected: (Float) -> Unit = {},
    onBeatRemoved: (Float) -> Unit = {},
    onBeatReset: () -> Unit = {},
    onBeatAdded: (Float) -> Unit = {},
    onBeatDone: () -> Unit = {},
    onBeatMoved: (index: Int, beatValue: Float) -> Unit = { _, _ -> }
) {
    // Sorted copy, used only to find the largest beat for the playback marker; the unsorted list
    // is the one that is drawn.
    val productC = beats.sortedBy { it }

    // Stable refs for callbacks + data so pointer handlers don't restart unnecessarily.
    val beatsCurrent = rememberUpdatedState(beats)
    val onBeatMovedRef = rememberUpdatedState(onBeatMoved)
    val onBeatSelectedRef = rememberUpdatedState(onBeatSelected)
    val onBeatRemovedRef = rememberUpdatedState(onBeatRemoved)
    val onBeatResetRef = rememberUpdatedState(onBeatReset)
    val onBeatAddedRef = rememberUpdatedState(onBeatAdded)
    val onBeatDoneRef = rememberUpdatedState(onBeatDone)

    // Styling + current selected beat index (-1 means none).
    val gridTextC = AppTheme.getThemeStyle().content
    val lineC = AppTheme.getThemeStyle().accent.copy(alpha = 0.3f)
    val refPointMarkerColor = AppTheme.getThemeStyle().highlight
    val squareHandleC = 8.dp
    // Remembered so the selection survives recomposition, and passed to CurvePointerInput as a
    // mutable holder.
    val selectedBeatIndex = remember { mutableIntStateOf(-1) }

    // The keys are the holders returned by rememberUpdatedState, which keep their identity across
    // recompositions, so the handler is built once and reads fresh values through them.
    val pointerInput: PointerInputEventHandler = remember(
        onBeatRemovedRef,
        onBeatDoneRef,
        beatsCurrent,
        onBeatSelectedRef,
        onBeatResetRef,
        onBeatAddedRef,
        onBeatMovedRef
    ) {
        CurvePointerInput(
            beatsCurrent,
            selectedBeatIndex,
            onBeatSelectedRef,
            onBeatResetRef,
            onBeatAddedRef,
            onBeatRemovedRef,
            onBeatDoneRef,
            onBeatMovedRef
        )
    }
    // Keyed on Unit so the gesture coroutine is not restarted when beats or callbacks change.
    val pointerModifier = modifier.pointerInput(Unit, pointerInput)

    // Canvas draws labels, handles, and beat lines.
    Canvas(
        modifier = pointerModifier,
        onDraw = {
            val detailLevelC = 10
            val handleHalf = squareHandleC.toPx()
            val gapDelta = 6f
            val handleSize = handleHalf * 2f
            val margin = handleHalf + gapDelta + handleSize

            val y0 = toUnitScale(0.1f) * size.height
            val y1 = toUnitScale(10f) * size.height
            val beatRange = 1f..10f
            val referenceValues = listOf(0.1f, 0.5f, 1.0f, 2.0f, 5.0f, 10.0f)
            val dist = 1f / (detailLevelC - 1)
            val repP = (0 until detailLevelC).map { it * dist }
            // Combine evenly spaced values with fixed reference values.
            val allRepP = (repP + referenceValues).distinct().sorted()
            val grid = allRepP.filter { it in beatRange }

            // Grid labels.
            (grid + 1.0f).distinct().filter { it in beatRange }.forEach { freq ->
                val y = (y0 + (y1 - y0) * toUnitScale(freq))

                // Keep text within the view bounds.
                val yOffset = if (freq == grid.last()) -30f else 0f

                // The grid comes out as 1, 2, 5 and 10, because of the evenly spaced values from 0
                // to 1 only 1.0 lies in 1..10. Since y0 is 0 and y1 is the full height, 1 sits at
                // half height, 5 at about 0.85 and 10 at the bottom, so the last label is lifted.
                drawContext.canvas.nativeCanvas.apply {
                    val cs = "%.1f".format(freq)
                    drawText(
                        cs, if (freq == grid.first()) 20f else (size.width * 0.9f),
                        y + 10f + yOffset * density, Paint().apply {
                            color = gridTextC.toArgb()
                            textSize = 30f
                        }
                    )
                }
            }

            // Current beat handles + lines.
            beats.forEachIndexed { _, beat ->
                val x = size.width * beat

                // The same value sets x and y, so a beat of 1 lands at the right edge and at half
                // height.
                val y = (y0 + (y1 - y0) * toUnitScale(beat))
                drawCircle(color = refPointMarkerColor, radius = handleHalf, center = Offset(x, y))

                // Label sits just above the handle.
                drawContext.canvas.nativeCanvas.apply {
                    // The label is the beat truncated toward zero, and its text size equals the
                    // margin: handle half plus gap plus handle size.
                    drawText(
                        beat.toInt().toString(), x + handleSize, y - (handleSize + gapDelta),
                        Paint().apply {
                            color = lineC.toArgb()
                            textSize = margin
                        }
                    )
                }

                // The stem starts at the bottom of the circle (y plus radius), so it does not
                // cross the handle.
                drawLine(
                    color = gridTextC,
                    start = Offset(x, y + handleHalf),
                    end = Offset(x, size.height),
                    strokeWidth = 2f
                )
            }

            // Playback marker
            productC.lastOrNull()?.let { lastBeat ->
                val xOffset = size.width * (progress / lastBeat)
                // The progress is scaled by the largest beat. For example, progress 2 with a
                // largest beat of 4 draws the line at half the width.
                drawLine(
                    color = gridTextC,
                    start = Offset(xOffset, 0f),
                    end = Offset(xOffset, size.height),
                    strokeWidth = 2f
                )
            }
        })
}


/**
 * Clamps to 0.1..10, so log10 gives -1..1, which is then shifted and halved. For example, 0.1
 * gives 0, 1 gives 0.5, and 100 is clamped to 10, giving 1.
 */
fun toUnitScale(freq: Float): Float {
    val clamped = freq.coerceIn(0.1f, 10f)
    val exp = log10(clamped)
    return (exp + 1f) / 2f
}
