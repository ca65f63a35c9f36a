package app.dispatch

import D0.A_2
import D0.C_2
import D0.g_2
import E.B_2
import F0.e_2
import android.view.View
import androidx.compose.runtime.p0_2
import yads.kw0
import yads.qw0
import yads.qy1

class DrawingAction(
    val function: Int,
    val opCall: Any?,
    val opArg: Any?,
    val opName: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            0 -> return qw0.d(opCall as View, opArg as kw0, opName as qy1, p1)
            else -> {
                val progress = opCall as p0_2
                val beforeImage = opArg as g_2
                val afterImage = opName as g_2
                val scope = p1 as e_2

                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32, so 1080x1920 unpacks to 1080f and 1920f.
                val width = Float.fromBits((scope.c() shr 32).toInt())
                val height = Float.fromBits((scope.c() and 4294967295L).toInt())

                // For example, progress 0.25 on a 1080 wide canvas puts the split at x = 270.
                val splitX = progress.e() * width

                // Size and state are saved here and must be restored on both the success and the
                // failure path.
                val leftContext = scope.f0()
                val leftSize = leftContext.d()
                leftContext.a().t()
                try {
                    // The before image is clipped to the area left of the split.
                    leftContext.a.c(0.0f, 0.0f, splitX, height, 1)
                    val size = scope.c()
                    // the destination size is passed as whole pixels
                    e_2.R0(
                        scope, beforeImage, 0L, 0L, 0L,
                        (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
                            (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL),
                        0.0f, null, null, 0, 0, 1006
                    )
                } catch (t: Throwable) {
                    // The saved size is restored before rethrowing, so a failed draw cannot leave
                    // the clip applied.
                    B_2.b(leftContext, leftSize)
                    throw t
                }
                // This is the success path. It undoes the save and clip made above.
                leftContext.a().o()
                leftContext.h(leftSize)

                val rightContext = scope.f0()
                val rightSize = rightContext.d()
                rightContext.a().t()
                try {
                    // The checkerboard and after image are clipped to the area right of the split.
                    rightContext.a.c(splitX, 0.0f, width, height, 1)

                    val lightColor = C_2.d(4291611852L)
                    val darkColor = C_2.d(4288256409L)

                    // checkerboard behind the right-hand image
                    val gridSize = 20f
                    // One extra cell is added, and the loops below run inclusive, so partial edges
                    // are covered. A width of 1080 gives 55, which draws 56 columns.
                    val cols = (width / gridSize).toInt() + 1
                    val rows = (height / gridSize).toInt() + 1

                    for (row in 0..rows) {
                        for (col in 0..cols) {
                            // Colours alternate by the parity of row plus column.
                            val checkerColor = if ((row + col) % 2 == 0) lightColor else darkColor
                            val pos = (col * gridSize) to (row * gridSize)
                            // The offset packs x into the high 32 bits and y into the low 32. The
                            // size packs 20 by 20 the same way.
                            e_2.W(
                                scope,
                                checkerColor,
                                (pos.first.toRawBits().toLong() shl 32) or (pos.second.toRawBits().toLong() and 0xffffffffL),
                                (gridSize.toRawBits().toLong() shl 32) or (gridSize.toRawBits().toLong() and 0xffffffffL),
                                0.0f,
                                0,
                                120
                            )
                        }
                    }

                    // The size is read again, and its floats are truncated to whole pixels. For
                    // example, 1080.7 becomes 1080.
                    val size = scope.c()
                    e_2.R0(
                        scope, afterImage, 0L, 0L, 0L,
                        (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
                            (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL),
                        0.0f, null, null, 0, 0, 1006
                    )
                } finally {
                    // A finally block restores the state whether or not drawing throws.
                    B_2.b(rightContext, rightSize)
                }

                // This draws a 4 wide vertical divider at the split, from the top to the full
                // height.
                e_2.K(
                    scope,
                    A_2.f,
                    (splitX.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                    (splitX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    4.0f,
                    0,
                    496
                )
                return Unit
            }
        }
    }
}
