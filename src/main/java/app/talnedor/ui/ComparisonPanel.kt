/*
 * Shows a before/after comparison: both bitmaps are stretched over the same canvas, and the after
 * image is drawn only right of a movable split line. The split lives in fractionState, which
 * starts at 0.5 and is rewritten by SliderPointerHandler through DragChangeHandler as the user
 * drags. sizeState holds the measured box size. ImageSliderHandler writes it from onSizeChanged,
 * and it is read both for drag maths and for placing the round handle. Until the first measurement
 * the width is zero, so the handle stays hidden.
 */
@file:JvmName("ComparisonPanel")

package app.talnedor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.appColors

@Composable
public fun ComparisonContent(beforeImage: ImageBitmap, afterImage: ImageBitmap, modifier: Modifier) {
    // Starts at the middle. Each drag clamps the value to 0.1..0.9, so the split never reaches
    // either edge.
    val fractionState = remember { mutableFloatStateOf(0.5f) }
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged(remember { ImageSliderHandler(sizeState) }),
    ) {
        // With Unit as the key, the drag detector is started once and is not restarted on
        // recomposition. The handlers read both states on each event, so they stay current.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit, remember { SliderPointerHandler(fractionState, sizeState) }),
        ) {
            // Before image on the left of the split, after image on the right
            val splitX = size.width * fractionState.floatValue
            // dstSize stretches each bitmap to the truncated canvas size, so both images line up
            // whatever their own sizes. For example, a width of 300.7 px becomes 300.
            val canvasSize = IntSize(size.width.toInt(), size.height.toInt())
            drawImage(beforeImage, dstSize = canvasSize)
            // Only the area right of splitX is repainted with the after image. With a fraction of
            // 0.5 on a 400 px canvas, x 200 to 400 shows the after image and 0 to 200 keeps the
            // before image.
            clipRect(left = splitX) {
                drawImage(afterImage, dstSize = canvasSize)
            }
        }
        // This label is pinned top-left over the before side. The outer padding comes before the
        // background, so the gap stays outside the translucent pill and the inner padding sits
        // inside it.
        Text(
            text = stringResource(2131951757),
            color = Color.White,
            fontSize = scaledSp(10),
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(scaledDp(6))
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(scaledDp(4)))
                .padding(horizontal = scaledDp(6), vertical = scaledDp(4)),
        )
        // A matching label is pinned top-right, over the side where the after image shows.
        Text(
            text = stringResource(2131951685),
            color = Color.White,
            fontSize = scaledSp(10),
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(scaledDp(6))
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(scaledDp(4)))
                .padding(horizontal = scaledDp(6), vertical = scaledDp(4)),
        )
        // The drag handle is shown once the area has been measured
        if (sizeState.value.width > 0) {
            // The handle is shifted left and up by scaledDp(16) converted to pixels, so its centre
            // sits on the split line at mid-height. The pixel position is fraction × width minus
            // that half size, converted back to dp.
            Box(
                modifier = Modifier
                    .size(scaledDp(32))
                    .offset(
                        x = with(density) {
                            (fractionState.floatValue * sizeState.value.width - scaledDp(16).toPx()).toDp()
                        },
                        y = with(density) {
                            (sizeState.value.height / 2 - scaledDp(16).toPx()).toDp()
                        },
                    )
                    .background(Color.White, CircleShape)
                    .border(2.dp, appColors().primary, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.DragIndicator,
                    "Drag to compare",
                    Modifier.size(scaledDp(18)),
                    tint = appColors().primary,
                )
            }
        }
    }
}
