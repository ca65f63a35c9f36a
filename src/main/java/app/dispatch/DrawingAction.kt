/*
 * Draws a before/after comparison split at a vertical line. Branch 1 paints the before image on
 * the left of the split, then the after image over a checkerboard on the right, then a white
 * divider; branch 0 throws UnsupportedOperationException. opCall's float is scaled by the scope
 * width to place the split, opArg and opName are the two images, and p1 is the DrawScope. Each
 * section saves the canvas and afterwards restores it along with the saved draw size, so the left
 * clip does not limit the right section.
 */
package app.dispatch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import android.view.View
import androidx.compose.runtime.MutableFloatState
// import yads.kw0 (SDK internal, not in the build)
// import yads.qw0 (SDK internal, not in the build)
// import yads.qy1 (SDK internal, not in the build)

class DrawingAction(
    val function: Int,
    val opCall: Any?,
    val opArg: Any?,
    val opName: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            // 0 -> return qw0.d(opCall as View, opArg as kw0, opName as qy1, p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                val progress = opCall as MutableFloatState
                val beforeImage = opArg as ImageBitmap
                val afterImage = opName as ImageBitmap
                val scope = p1 as DrawScope

                val width = scope.size.width
                val height = scope.size.height

                // Example: a value of 0.25 on an 800 px wide scope gives splitX 200; the value is
                // not clamped, so the split can fall outside the scope.
                val splitX = progress.floatValue * width

                val leftContext = scope.drawContext
                val leftSize = leftContext.size
                leftContext.canvas.save()
                try {
                    // The clip covers the left edge up to splitX at full height, so only that
                    // strip of beforeImage shows.
                    leftContext.transform.clipRect(0.0f, 0.0f, splitX, height, ClipOp.Intersect)
                    val size = scope.size
                    // the destination size is passed as whole pixels
                    scope.drawImage(
                        beforeImage,
                        dstSize = IntSize(size.width.toInt(),
                            size.height.toInt()),
                    )
                } catch (t: Throwable) {
                    // Restoring before rethrowing keeps the earlier save paired with a restore
                    // when drawing fails.
                    leftContext.canvas.restore(); leftContext.size = leftSize
                    throw t
                }
                leftContext.canvas.restore()
                leftContext.size = leftSize

                val rightContext = scope.drawContext
                val rightSize = rightContext.size
                rightContext.canvas.save()
                try {
                    // The right clip starts at splitX, so the two sections meet without overlap.
                    rightContext.transform.clipRect(splitX, 0.0f, width, height, ClipOp.Intersect)

                    val lightColor = Color(4291611852L)
                    val darkColor = Color(4288256409L)

                    // checkerboard behind the right-hand image
                    val gridSize = 20f
                    // Example: width 810 gives 810 / 20 = 40.5, truncated to 40, plus 1 is 41; the
                    // inclusive loop then draws 42 columns reaching 840 px, and the clip trims the
                    // overflow.
                    val cols = (width / gridSize).toInt() + 1
                    val rows = (height / gridSize).toInt() + 1

                    for (row in 0..rows) {
                        for (col in 0..cols) {
                            // Row plus column parity alternates the two colours along both axes.
                            val checkerColor = if ((row + col) % 2 == 0) lightColor else darkColor
                            val pos = (col * gridSize) to (row * gridSize)
                            scope.drawRect(
                                checkerColor,
                                Offset(pos.first, pos.second),
                                Size(gridSize, gridSize),
                            )
                        }
                    }

                    val size = scope.size
                    // afterImage is drawn over the checkerboard, so the squares show only through
                    // its transparent pixels.
                    scope.drawImage(
                        afterImage,
                        dstSize = IntSize(size.width.toInt(),
                            size.height.toInt()),
                    )
                } finally {
                    rightContext.canvas.restore(); rightContext.size = rightSize
                }

                // Drawn after both restores, the 4 px divider spans the full height at splitX with
                // no clip.
                scope.drawLine(
                    Color.White,
                    Offset(splitX, 0.0f),
                    Offset(splitX, height),
                    4.0f,
                )
                return Unit
            }
        }
    }
}
