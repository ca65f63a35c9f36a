/*
 * Shows a non-null bitmap full width at its own aspect ratio, centred in the outer box, and
 * reports every drag on it to the caller. Scale and translation live in remembered float states.
 * The image's graphics layer reads them to draw, and the drag handler reads the scale to decide
 * whether zoom is active. The callback receives the current and previous pointer positions, so the
 * caller can compute the movement direction itself.
 */
package app.talnedor.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import app.talnedor.ui.OptionComponents.OptionIndicator

@Composable
fun ProcessedImage(
    bitmap: Bitmap?,
    onSwipeUpOrDown: (Offset, Offset, Boolean) -> Unit,
    modifier: Modifier
) {
    // Scale 1 means unzoomed. Remembering keeps these values across recompositions of this
    // composable.
    val scale = remember { androidx.compose.runtime.mutableFloatStateOf(1f) }
    val translateX = remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    val translateY = remember { androidx.compose.runtime.mutableFloatStateOf(0f) }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // With a null bitmap only the empty outer box is laid out, so there is no gesture area at
        // all.
        if (bitmap != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(bitmap.width.toFloat() / bitmap.height)
                    .clipToBounds()
                    .pointerInput(Unit) {
                        // Each drag step consumes its change so enclosing gesture handlers do not
                        // also act on it, then reports positions in this box's coordinates.
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            val currentPosition = Offset(change.position.x, change.position.y)
                            val previousPosition =
                                Offset(change.previousPosition.x, change.previousPosition.y)
                            // The 1.05 margin means scale 1.0 reports false and scale 1.1 reports
                            // true.
                            val zoomActive = scale.floatValue > 1.05f
                            onSwipeUpOrDown(currentPosition, previousPosition, zoomActive)
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The indicator is placed first, so the image that follows draws over it within
                // the same top-start box.
                OptionIndicator(modifier = Modifier.fillMaxSize())
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Processed Image",
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // Reading the states inside the graphicsLayer block applies changes at
                            // draw time. Scaling is about the layer centre by default.
                            scaleX = scale.floatValue
                            scaleY = scale.floatValue
                            translationX = translateX.floatValue
                            translationY = translateY.floatValue
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
