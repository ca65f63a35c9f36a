/*
 * Keeps one grey checkerboard bitmap in a process-wide object and returns that same instance for
 * as long as callers ask for the same size.
 */
package app.editor.panel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

object CheckerboardCache {
    private var cachedBitmap: Bitmap? = null
    private var cachedWidth: Int = 0
    private var cachedHeight: Int = 0

    fun checkerboardBitmap(width: Int, height: Int): Bitmap {
        // A new bitmap is built only on first use or when either dimension changes, and the old
        // one is recycled first. For example, asking for 100x100 and then 200x100 frees the first
        // bitmap.
        if (cachedBitmap == null || cachedWidth != width || cachedHeight != height) {
            cachedBitmap?.recycle()

            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                val paint1 = Paint().apply { color = Color.parseColor("#CCCCCC") }
                val paint2 = Paint().apply { color = Color.parseColor("#999999") }
                val cellSize = 16
                // The inclusive ranges add one extra row and column to cover a leftover strip. A
                // width of 40 gives x = 0..2, and the third cell spans 32 to 48, clipped at 40.
                for (y in 0..(height / cellSize)) {
                    for (x in 0..(width / cellSize)) {
                        canvas.drawRect(
                            (x * cellSize).toFloat(),
                            (y * cellSize).toFloat(),
                            ((x + 1) * cellSize).toFloat(),
                            ((y + 1) * cellSize).toFloat(),
                            if ((x + y) % 2 == 0) paint1 else paint2
                        )
                    }
                }
            }
            cachedWidth = width
            cachedHeight = height
        }
        return cachedBitmap!!
    }
}
