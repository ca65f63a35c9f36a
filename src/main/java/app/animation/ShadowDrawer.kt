/*
 * Draws a gray blurred shadow rectangle over the whole area, then the content on top, so the
 * content seems to float.
 */
package app.animation

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

class ShadowDrawer(
    private val shadowRadius: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawIntoCanvas { canvas ->
            val save = canvas.nativeCanvas.save()
            try {
                val shadowPaint = Paint().apply {
                    isAntiAlias = true
                    // Zero offsets center the shadow, so a blur of shadowRadius spreads evenly on
                    // all sides; save and restoreToCount keep these canvas changes away from
                    // drawContent.
                    setShadowLayer(shadowRadius, 0f, 0f, android.graphics.Color.GRAY)
                }
                canvas.nativeCanvas.drawRect(0f, 0f, scope.size.width, scope.size.height, shadowPaint)
                canvas.nativeCanvas.drawFilter = null
            } finally {
                canvas.nativeCanvas.restoreToCount(save)
            }
        }
        scope.drawContent()
    }
}
