/*
 * Draws the image editor surface: a checkerboard, the result bitmap fitted to the box, and an
 * overlay of the mask and strokes, while drag input records new strokes. Four remembered states (a
 * tick counter, the in-progress path, normalized points and the measured size) are shared.
 * StrokeInputHandler writes them during drags, and CanvasOverlayDraw reads them while drawing.
 * Finished strokes leave through onStrokeComplete.
 */
@file:JvmName("EditorCanvasKt")

package app.talnedor.ui

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import app.imageeditor.BrushTool
import app.imageeditor.Stroke

@Composable
fun EditorCanvas(
    sourceBitmap: Bitmap?,
    resultBitmap: Bitmap?,
    maskBitmap: Bitmap?,
    currentTool: BrushTool,
    brushSize: Float,
    paths: List<Stroke>,
    history: List<Stroke>,
    onStrokeComplete: (Stroke) -> Unit,
    modifier: Modifier
) {
    val updTicker = remember { mutableIntStateOf(0) }
    val activeStroke = remember { mutableStateOf<Path?>(null) }
    val currentPoints = remember { mutableStateOf<List<PointF>>(emptyList()) }
    val dispSize = remember { mutableStateOf(Size.Zero) }

    // Turn the mask's opaque pixels into a semi-transparent red ARGB_8888 overlay
    val editableMask = remember(maskBitmap) {
        // The overlay is rebuilt only when a different maskBitmap instance is passed in.
        if (maskBitmap != null) {
            val w = maskBitmap.width
            val h = maskBitmap.height
            val newMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val pixels = IntArray(w * h)
            // ALPHA_8 masks are read through a temporary ARGB_8888 copy, which is recycled right
            // after its pixels are read.
            if (maskBitmap.config == Bitmap.Config.ALPHA_8) {
                val szBmp = maskBitmap.copy(Bitmap.Config.ARGB_8888, false)
                szBmp.getPixels(pixels, 0, w, 0, 0, w, h)
                szBmp.recycle()
            } else {
                maskBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            }
            val alphaPixels = IntArray(w * h)
            for (i in pixels.indices) {
                val a = (pixels[i] ushr 24) and 0xFF
                // Alpha 129 to 255 becomes the red overlay; alpha 0 to 128 becomes fully
                // transparent, so an alpha of exactly 128 is cleared.
                if (a > 128) {
                    alphaPixels[i] = 0x80FF0000.toInt()  // alpha 128, red
                } else {
                    alphaPixels[i] = 0x00000000
                }
            }
            newMask.setPixels(alphaPixels, 0, w, 0, 0, w, h)
            newMask
        } else {
            null
        }
    }

    Box(
        modifier = modifier.background(Color(0xFF0D0D0D)).clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        CheckerboardBackground(modifier = Modifier.fillMaxSize())

        if (resultBitmap != null) {
            Image(
                bitmap = resultBitmap.asImageBitmap(),
                contentDescription = "Edited Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        // The handler is rebuilt when the brush size, tool or callback changes. Because it is also
        // a pointerInput key, gesture detection restarts with the new handler.
        val inputHandler = remember(brushSize, currentTool, onStrokeComplete) {
            StrokeInputHandler(
                dispSize,
                activeStroke,
                currentPoints,
                updTicker,
                brushSize,
                currentTool,
                onStrokeComplete
            )
        }

        // onSizeChanged stores the canvas size in pixels, and the drag handling uses it to
        // normalize points.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { dispSize.value = it.toSize() }
                .pointerInput(currentTool, brushSize, inputHandler),
            onDraw = remember(editableMask, paths, currentTool, brushSize) {
                // The draw lambda is rebuilt only for mask, paths, tool or size changes. The tick
                // counter and active path are read at draw time, so the in-progress stroke redraws
                // without a rebuild.
                CanvasOverlayDraw(editableMask, paths, updTicker, activeStroke, currentTool, brushSize)
            }
        )
    }
}
