/*
 * Draws a two-thumb range slider on a Canvas, keeping its start and end values in remembered
 * Compose state. The pointer handler and the canvas drawer get the same state objects, so a drag
 * writes the values and the next draw reads them.
 */
package app.editor.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import dimens.scaledDp

@Composable
fun LayerRangeSlider(
    modifier: Modifier,
    maxValue: Double,
    endValue: Double,
    startValue: Double,
    onValueChange: (Double, Double) -> Unit,
    onValueChangeMillis: (Int, Int) -> Unit
) {
    val thumbWidth = with(LocalDensity.current) { 12.scaledDp.toPx() }
    val strokeWidth = with(LocalDensity.current) { 8.scaledDp.toPx() }
    // startValue and endValue seed the state only on first composition, so later changes to these
    // parameters don't move the thumbs.
    val startState = remember { mutableDoubleStateOf(startValue) }
    val endState = remember { mutableDoubleStateOf(endValue) }
    val reversedState = remember { mutableStateOf(false) }
    val isDragging = remember { mutableStateOf(false) }
    // Runs on every recomposition, so if maxValue drops from 10 to 8 while the end is at 9, the
    // end snaps to 8.
    endState.doubleValue = if (endState.doubleValue > maxValue) maxValue else endState.doubleValue
    val sliderModifier = modifier.height(36.scaledDp).graphicsLayer(block = remember { GraphicsLayerAlpha() })
    // A change to any key builds a new handler, and because the handler is the pointerInput key,
    // gesture detection then restarts with it.
    val pointerHandler = remember(thumbWidth, maxValue, onValueChange) {
        SliderPointerHandler2(
            thumbRadius = thumbWidth,
            valueRange = maxValue,
            startValue = startState,
            endValue = endState,
            reversedState = reversedState,
            isDragging = isDragging,
            onValueChange = onValueChange,
            onValueChangeMillis = onValueChangeMillis
        )
    }
    val pointerModifier = sliderModifier.pointerInput(pointerHandler, pointerHandler)
    val canvasDrawer = remember(thumbWidth, maxValue, strokeWidth) {
        SliderCanvasDrawer(
            thumbRadius = thumbWidth,
            maxValue = maxValue,
            startValue = startState,
            endValue = endState,
            thumbOffset = strokeWidth
        )
    }
    Canvas(modifier = pointerModifier, onDraw = canvasDrawer)
}
