/*
 * Turns a list of brush strokes into one per-pixel coverage array at the frame size, then writes
 * masks for every frame timestamp. Phase one draws the strokes into an ALPHA_8 bitmap, mapping
 * each stroke from its own canvas size back to frame pixels, and copies the alpha bytes out. Phase
 * two either replaces every frame mask or multiplies coverage into each existing one. Both phases
 * are timed with nanoTime and report progress through the view model state.
 */
package app.talnedor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.MaskLayer
import app.talnedor.ui2.Stroke
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * Rasterizes brush strokes and applies them to all frame masks.
 * Two modes:
 *   incremental = false → every frame mask becomes (255 - coverage),
 *                          or a fully set mask (255) when there are no brush strokes.
 *   incremental = true  → the coverage is multiplied into the existing masks.
 */
class BrushMaskCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val strokes: List<Stroke>,
    private val width: Int,
    private val height: Int,
    private val incremental: Boolean
) {
    /**
     * Returns the nanosecond durations of the rasterizing phase and the mask-writing phase, in
     * that order.
     */
    suspend fun run(scope: CoroutineScope): Pair<Long, Long> {
        val rasterStart = System.nanoTime()
        val state = viewModel.state
        val effectiveFrameInfos = viewModel.frameInfos
        var coverage: ByteArray? = null
        // Only BRUSH strokes with at least one point contribute to coverage; other tools are
        // ignored here.
        val brushStrokes = strokes.filter { it.tool == DrawTool.BRUSH && it.points.isNotEmpty() }
        // With no brush strokes or a non-positive size, coverage stays null, and both modes below
        // treat that case specially.
        if (brushStrokes.isNotEmpty() && width > 0 && height > 0) {
            coverage = run {
                // ALPHA_8 stores one byte per pixel, so the drawn alpha directly becomes the
                // coverage value from 0 to 255.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
                try {
                    val canvas = Canvas(bitmap)
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = android.graphics.Color.BLACK
                        style = android.graphics.Paint.Style.STROKE
                        strokeCap = android.graphics.Paint.Cap.ROUND
                        strokeJoin = android.graphics.Paint.Join.ROUND
                    }
                    val fillPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = android.graphics.Color.BLACK
                        style = android.graphics.Paint.Style.FILL
                    }
                    brushStrokes.forEach { stroke ->
                        canvas.save()
                        val cw = stroke.canvasWidth
                        val ch = stroke.canvasHeight
                        if (cw > 0 && ch > 0) {
                            // The stroke's canvas shows the frame fitted inside it and centered.
                            // The inverse transform maps a canvas point p to frame pixels as (p -
                            // offset) / scale. Example: frame 1080x1920 and canvas 540x1200 give
                            // scale min(0.5, 0.625) = 0.5 and dx = 0, dy = 120, so canvas point
                            // (270, 600) maps to (540, 960), the frame center.
                            val scale = minOf(cw / width.toFloat(), ch / height.toFloat())
                            if (scale > 0f) {
                                val dx = (cw - width * scale) / 2f
                                val dy = (ch - height * scale) / 2f
                                val inv = 1f / scale
                                canvas.scale(inv, inv)
                                canvas.translate(-dx, -dy)
                            }
                        }
                        // A single point has no segment to stroke, so it is drawn as a filled dot
                        // whose diameter is the brush size.
                        if (stroke.points.size == 1) {
                            val p = stroke.points[0]
                            canvas.drawCircle(p.x, p.y, stroke.brushSize / 2f, fillPaint)
                            canvas.restore()
                            return@forEach
                        }

                        // The width is in canvas units and is scaled by the same inverse
                        // transform, so it stays proportional to what was drawn on screen.
                        paint.strokeWidth = stroke.brushSize
                        
                        val path = Path().apply {
                            moveTo(stroke.points[0].x, stroke.points[0].y)
                            for (i in 1 until stroke.points.size) {
                                lineTo(stroke.points[i].x, stroke.points[i].y)
                            }
                        }
                        canvas.drawPath(path, paint)
                        canvas.restore()
                    }

                    val mask = ByteArray(width * height)
                    // Rows can be padded beyond the width; in that case the padded buffer is
                    // copied row by row, keeping only the first width bytes of each row.
                    if (bitmap.rowBytes == width) {
                        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(mask))
                    } else {
                        val packed = ByteArray(bitmap.rowBytes * height)
                        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(packed))
                        for (row in 0 until height) {
                            System.arraycopy(packed, row * bitmap.rowBytes, mask, row * width, width)
                        }
                    }
                    mask
                } finally {
                    bitmap.recycle()
                }
            }
        }

        val rasterDuration = System.nanoTime() - rasterStart
        // Checks for cancellation between rasterizing and mask writing so a cancelled job does not
        // overwrite the masks.
        scope.ensureActive()
        
        val brushStart = System.nanoTime()
        if (!incremental) {
            // ── RESET ──────────────────────────────────────────────────────
            // mask[i] = 255 - coverage[i]
            // No coverage (no brush strokes) → every pixel is 255
            val resetMask = if (coverage == null) {
                // All timestamps share this one MaskLayer instance.
                ByteArray(width * height) { 0xFF.toByte() }
            } else {
                ByteArray(width * height) { i ->
                    val brushVal = coverage[i].toInt() and 0xFF
                    (255 - brushVal).toByte()
                }
            }
            val resetInfo = MaskLayer(width, height, resetMask)
            viewModel.frameTimestamps.forEach { ts ->
                effectiveFrameInfos[ts] = resetInfo
            }
            state.update { it.copy(processingProgress = 1f) }
        } else if (coverage != null) {
            // ── INCREMENTAL ────────────────────────────────────────────────
            // Multiply the brush coverage into each existing frame mask.
            viewModel.frameTimestamps.forEachIndexed { progressIndex, timestampMs ->
                scope.coroutineContext.ensureActive()
                val existing = effectiveFrameInfos[timestampMs]
                if (existing != null) {
                    // A mask whose size does not match the coverage is kept unchanged.
                    val updated = if (existing.mask.size == coverage.size && existing.width * existing.height == coverage.size) {
                        MaskLayer(existing.width, existing.height, ByteArray(coverage.size) { i ->
                            val brushVal = coverage[i].toInt() and 0xFF
                            // Example: coverage 128 on an existing value of 200 gives 127 * 200 /
                            // 255 = 99 with integer division. Full coverage of 255 gives 0.
                            if (brushVal == 0) {
                                existing.mask[i]
                            } else {
                                ((255 - brushVal) * (existing.mask[i].toInt() and 0xFF) / 255).toByte()
                            }
                        })
                    } else existing
                    effectiveFrameInfos[timestampMs] = updated
                }
                // Progress updates every eighth frame and on the last one. For 20 timestamps it
                // reports 0.4, 0.8 and then 1.0.
                if (progressIndex % 8 == 7 || progressIndex == viewModel.frameTimestamps.lastIndex) {
                    state.update { it.copy(processingProgress = (progressIndex + 1).toFloat() / viewModel.frameTimestamps.size) }
                }
            }
        }

        val brushDuration = System.nanoTime() - brushStart
        return rasterDuration to brushDuration
    }
}
