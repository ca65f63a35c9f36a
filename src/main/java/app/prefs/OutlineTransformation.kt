/*
 * Draws a one-colour outline around the opaque shape of a bitmap, with a configurable gap, as an
 * image transform whose key and equality come from style, width, gap and color. transform first
 * pads the output. It builds the outline by stamping colour-tinted copies of the source on rings
 * around its position (drawDotsAlongPath). It can then cut dashes or dots into the outline
 * (drawDashGaps) and erases the gap by stamping in DST_OUT mode. The original is drawn on top
 * last. Sources longer than 160 px on a side get the outline built on a downscaled copy and
 * stretched back, while style "round" strokes a rounded rectangle around the bitmap bounds
 * instead.
 */
package app.prefs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.image.BitmapTransform
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class OutlineTransformation(
    val style: String?,
    val width: Float,
    val gap: Float,
    val color: Int,
) : BitmapTransform {

    /**
     * A null style appears as "null". For example, color 0xFF000000, width 4, gap 2 and dashed
     * give outline--16777216-4.0-2.0-dashed.
     */
    override fun getKey(): String =
        "outline-$color-$width-$gap-$style"

    /**
     * Equal exactly when all four fields that make up getKey match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutlineTransformation) return false
        if (color != other.color) return false
        if (width != other.width) return false
        if (gap != other.gap) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + gap.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun transform(source: Bitmap): Bitmap {
        // A non-positive width returns the source object itself, not a copy.
        if (width <= 0f) return source

        val isHw = source.config == Bitmap.Config.HARDWARE

        // A hardware bitmap cannot be drawn onto a software Canvas, so it is copied to ARGB_8888
        // first. Only this copy is recycled at the end.
        val src = if (isHw) source.copy(Bitmap.Config.ARGB_8888, false) else source

        val dim = maxOf(src.width, src.height).toFloat()
        val targetSize = 160f

        // Downscale factor toward a 160 px long side: 640x320 gives 0.25, while 120x90 keeps 1.
        val scale = if (dim > targetSize) targetSize / dim else 1f
        val actualWidth = width
        val actualGap = gap

        val copyRadius = actualWidth + actualGap
        // The output grows by twice the outline reach plus 4 px. Width 6 and gap 2 give reach 8
        // and padding 20, so a 100x50 source yields 120x70.
        val paddingParams = (copyRadius * 2).toInt() + 4

        val wInitial = src.width + paddingParams
        val hInitial = src.height + paddingParams

        val out = Bitmap.createBitmap(wInitial, hInitial, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)

        // Where the source's top-left lands, (10, 10) in that example, leaving reach plus 2 px of
        // margin on every side. The stamps and the final draw share this offset.
        val actualOffset = copyRadius + 2f
        val localStyle = style

        val baseColor = color

        // Large bitmaps: build the outline on a downscaled copy, then stretch it onto the output
        if (scale < 1f) {
            val smallWidth = (src.width * scale).toInt().coerceAtLeast(1)
            val smallHeight = (src.height * scale).toInt().coerceAtLeast(1)
            val smallSrc = Bitmap.createScaledBitmap(src, smallWidth, smallHeight, true)

            val smallStroke = actualWidth * scale
            val smallGap = actualGap * scale
            val smallRadius = smallStroke + smallGap

            // Padding is truncated separately here, so the small canvas only roughly matches the
            // output scaled down. For 640x320 with width 6 and gap 2, a 168x88 canvas is stretched
            // onto 660x340.
            val smallPadding = (smallRadius * 2).toInt() + 4
            val wSmallInitial = smallSrc.width + smallPadding
            val hSmallInitial = smallSrc.height + smallPadding

            val outSmall = Bitmap.createBitmap(wSmallInitial, hSmallInitial, Bitmap.Config.ARGB_8888)
            val canvasSmall = Canvas(outSmall)
            val actualOffsetSmall = smallRadius + 2f

            // A null style behaves as solid. Any style not matched below, including dashed and
            // dotted, takes the last branch.
            val styleLower = localStyle?.lowercase() ?: "solid"

            // The SRC_IN colour filter turns every stamp into a solid silhouette of the source in
            // the outline colour, keeping its alpha.
            val paintInk = Paint().apply {
                colorFilter = PorterDuffColorFilter(baseColor, PorterDuff.Mode.SRC_IN)
                isAntiAlias = true
            }
            // DST_OUT stamps erase what is already on the canvas wherever the source is opaque, so
            // they must follow the ink they cut.
            val paintClear = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                isAntiAlias = true
            }

            // Two bands, each a third of the stroke. Ink runs from gap + 2/3 stroke out to the
            // full reach, then everything inside that is erased, then ink runs from gap to gap +
            // 1/3 stroke, then the gap is erased. With stroke 9 and gap 3, the bands cover 3–6 px
            // and 9–12 px.
            if (styleLower == "double") {
                val outerRegion1Start = smallGap + (smallStroke * 2f) / 3f
                drawDotsAlongPath(canvasSmall, smallSrc, actualOffsetSmall, actualOffsetSmall, outerRegion1Start, smallRadius, paintInk, isSmall = true)

                drawDotsAlongPath(canvasSmall, smallSrc, actualOffsetSmall, actualOffsetSmall, 0f, outerRegion1Start, paintClear, isSmall = true)

                val innerRegion2Start = smallGap + smallStroke / 3f
                drawDotsAlongPath(canvasSmall, smallSrc, actualOffsetSmall, actualOffsetSmall, smallGap, innerRegion2Start, paintInk, isSmall = true)

                if (smallGap > 0f) {
                    drawDotsAlongPath(canvasSmall, smallSrc, actualOffsetSmall, actualOffsetSmall, 0f, smallGap, paintClear, isSmall = true)
                }
            } else if (styleLower == "round") {
                val paintInk = Paint().apply {
                    this.color = baseColor
                    this.style = Paint.Style.STROKE
                    strokeWidth = smallStroke
                    isAntiAlias = true
                }
                // The stroke is centred gap + stroke/2 outside each bitmap edge, so its inner edge
                // sits gap px from the bounds, whatever the shape inside.
                val outerRect = RectF(
                    actualOffsetSmall - smallGap - smallStroke / 2f,
                    actualOffsetSmall - smallGap - smallStroke / 2f,
                    actualOffsetSmall + smallSrc.width + smallGap + smallStroke / 2f,
                    actualOffsetSmall + smallSrc.height + smallGap + smallStroke / 2f
                )
                // Corner radius is 16 px for sides up to 256 px and grows in proportion above
                // that. It is computed from the full-size source, then scaled: a 640-wide source
                // gives 2.5 × 16 × 0.25 = 10 px here, about 40 px after stretching.
                val scaleX = src.width / 256f
                val radiusX = (if (scaleX < 1f) 1f else scaleX) * 16f * scale
                val scaleY = src.height / 256f
                val radiusY = (if (scaleY < 1f) 1f else scaleY) * 16f * scale
                canvasSmall.drawRoundRect(outerRect, radiusX, radiusY, paintInk)
            } else {
                // Ink runs from the gap out to the full reach, dashes or dots are cut into it,
                // then the gap is erased. drawDashGaps gets the raw style and does nothing for
                // solid, double, null or unknown styles.
                drawDotsAlongPath(canvasSmall, smallSrc, actualOffsetSmall, actualOffsetSmall, smallGap, smallRadius, paintInk, isSmall = true)
                drawDashGaps(
                    canvasSmall,
                    outSmall.width,
                    outSmall.height,
                    localStyle,
                    smallStroke
                )

                if (smallGap > 0f) {
                    drawDotsAlongPath(canvasSmall, smallSrc, actualOffsetSmall, actualOffsetSmall, 0f, smallGap, paintClear, isSmall = true)
                }
            }

            // The small outline is stretched over the whole output, with filtering to smooth the
            // enlarged edges. The full-size source is drawn on top afterwards.
            val destRect = Rect(0, 0, wInitial, hInitial)
            val bigPaint = Paint().apply {
                isFilterBitmap = true
                isAntiAlias = true
            }
            canvas.drawBitmap(
                outSmall,
                null,
                destRect,
                bigPaint
            )

            // Both intermediates are used only in this branch, so they are freed here; src is left
            // to the end.
            smallSrc.recycle()
            outSmall.recycle()
        } else {
            val styleLower = localStyle?.lowercase() ?: "solid"

            val paintInk = Paint().apply {
                colorFilter = PorterDuffColorFilter(baseColor, PorterDuff.Mode.SRC_IN)
                isAntiAlias = true
            }
            val paintClear = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                isAntiAlias = true
            }

            // Same steps as the downscaled branch, in full-size pixels. The corner radii below use
            // no scale factor.
            if (styleLower == "double") {
                val outerRegion1Start = actualGap + (actualWidth * 2f) / 3f
                drawDotsAlongPath(canvas, src, actualOffset, actualOffset, outerRegion1Start, copyRadius, paintInk, isSmall = false)

                drawDotsAlongPath(canvas, src, actualOffset, actualOffset, 0f, outerRegion1Start, paintClear, isSmall = false)

                val innerRegion2Start = actualGap + actualWidth / 3f
                drawDotsAlongPath(canvas, src, actualOffset, actualOffset, actualGap, innerRegion2Start, paintInk, isSmall = false)

                if (actualGap > 0f) {
                    drawDotsAlongPath(canvas, src, actualOffset, actualOffset, 0f, actualGap, paintClear, isSmall = false)
                }
            } else if (styleLower == "round") {
                val paintInk = Paint().apply {
                    this.color = baseColor
                    this.style = Paint.Style.STROKE
                    strokeWidth = actualWidth
                    isAntiAlias = true
                }
                val outerRect = RectF(
                    actualOffset - actualGap - actualWidth / 2f,
                    actualOffset - actualGap - actualWidth / 2f,
                    actualOffset + src.width + actualGap + actualWidth / 2f,
                    actualOffset + src.height + actualGap + actualWidth / 2f
                )

                val scaleX = src.width / 256f
                val radiusX = (if (scaleX < 1f) 1f else scaleX) * 16f
                val scaleY = src.height / 256f
                val radiusY = (if (scaleY < 1f) 1f else scaleY) * 16f

                canvas.drawRoundRect(outerRect, radiusX, radiusY, paintInk)
            } else {
                drawDotsAlongPath(canvas, src, actualOffset, actualOffset, actualGap, copyRadius, paintInk, isSmall = false)
                drawDashGaps(
                    canvas,
                    out.width,
                    out.height,
                    localStyle,
                    actualWidth
                )

                if (actualGap > 0f) {
                    drawDotsAlongPath(canvas, src, actualOffset, actualOffset, 0f, actualGap, paintClear, isSmall = false)
                }
            }
        }

        // Drawn last at the stamping offset, so the erasing and dash cuts above never touch the
        // original pixels and the outline shows only around it.
        canvas.drawBitmap(src, actualOffset, actualOffset, null)
        if (isHw) src.recycle()
        return out
    }

    companion object {
        /**
         * Draws stamp with its top-left shifted from (cx, cy) by every vector on rings of radius
         * r1 to r2. With ink, the union approximates the shape dilated out to r2; with a DST_OUT
         * paint, it erases that area instead. isSmall picks the coarser step and dot limits of the
         * downscaled canvas. Nothing is drawn when r2 < r1.
         */
        fun drawDotsAlongPath(
            canvas: Canvas,
            stamp: Bitmap,
            cx: Float,
            cy: Float,
            r1: Float,
            r2: Float,
            paint: Paint,
            isSmall: Boolean
        ) {
            val dist = r2 - r1
            // The step between rings is a quarter of the span clamped to 1.5–4 px at full size
            // (span 8 gives 2), or a third clamped to 3–6 px when small. A zero or negative span
            // falls back to 3 or 4.
            val s = if (isSmall) {
                if (dist > 0f) (dist / 3f).coerceIn(3f, 6f) else 4f
            } else {
                if (dist > 0f) (dist / 4f).coerceIn(1.5f, 4f) else 3f
            }

            val maxDots = if (isSmall) 12 else 24
            val minDots = if (isSmall) 6 else 8

            // Rings of stamps from r1 to r2, spaced s apart
            var ri = r1
            while (ri <= r2) {
                // Radius 0 is a single stamp at (cx, cy), covering the source's own silhouette;
                // this happens only when r1 is 0.
                if (ri == 0f) {
                    canvas.drawBitmap(stamp, cx, cy, paint)
                } else {
                    val circ: Double = 2.0 * PI * ri
                    // Each stamp aims for about 1.2 steps of arc, and the count is clamped and
                    // rounded down to even. For r 8 and s 2, 50.3 / 2.4 gives 20, one every 18°.
                    // Small rings hold 6–12 stamps, full-size rings 8–24.
                    var n = (circ / (1.2f * s)).toInt()
                    n = n.coerceIn(minDots, maxDots)
                    n = ((n / 2) * 2)
                    val dth = (2.0 * PI) / n
                    for (k in 0 until n) {
                        val ang: Double = k * dth
                        val x = cx + (cos(ang) * ri).toFloat()
                        val y = cy + (sin(ang) * ri).toFloat()
                        canvas.drawBitmap(stamp, x, y, paint)
                    }
                }
                ri += s
            }

            // Extra ring exactly at r2 when the steps stopped short of it
            if (r2 > r1 && (dist % s) > 0.5f) {
                // With r1 0 and r2 18 at full size, s is 4 and the rings stop at 16. Then 18 % 4 =
                // 2 adds this ring at 18; remainders up to 0.5 px are left out.
                val ro = r2
                val circ: Double = 2.0 * PI * ro
                var n = (circ / (s * 1.2f)).toInt()
                n = n.coerceIn(minDots, maxDots)
                n = ((n / 2) * 2)
                val dth = (2.0 * PI) / n
                for (k in 0 until n) {
                    val ang: Double = k * dth
                    val x = cx + (cos(ang) * ro).toFloat()
                    val y = cy + (sin(ang) * ro).toFloat()
                    canvas.drawBitmap(stamp, x, y, paint)
                }
            }
        }

        /**
         * Erases radial spokes from the canvas centre so an outline already drawn breaks into
         * dashes or dots. Only dashed and dotted, in any case, draw anything; any other or null
         * style returns at once.
         */
        fun drawDashGaps(
            canvas: Canvas,
            w: Int,
            h: Int,
            style: String?,
            width: Float
        ) {
            val s = style?.lowercase() ?: return
            val segCount: Int
            val sz: Float
            // Dashed uses 20 spokes 0.8 × width wide, clamped to 4–15 px. Dotted uses 32 spokes
            // 1.6 × width wide, clamped to 8–25 px. Width 10 gives 8 px or 16 px cuts.
            when (s) {
                "dashed" -> {
                    segCount = 20
                    sz = (width * 0.8f).coerceIn(4f, 15f)
                }

                "dotted" -> {
                    segCount = 32
                    sz = (width * 1.6f).coerceIn(8f, 25f)
                }

                "solid", "double" -> return
                else -> return
            }

            val cx = w / 2f
            val cy = h / 2f
            // The canvas diagonal is longer than any distance from the centre to a corner, so
            // every spoke runs off the canvas.
            val maxR = hypot(w.toDouble(), h.toDouble()).toFloat()

            val clear = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                isAntiAlias = true
                this.style = Paint.Style.STROKE
                strokeWidth = sz
            }

            // Spokes are evenly spaced by angle, so the pieces left grow with distance from the
            // centre. With 20 spokes and 8 px cuts, an outline 100 px out keeps about 31.4 − 8 ≈
            // 23 px between cuts.
            for (i in 0 until segCount) {
                val ang = (2.0 * PI * i / segCount).toFloat().toDouble()
                canvas.drawLine(
                    cx,
                    cy,
                    cx + maxR * cos(ang).toFloat(),
                    cy + maxR * sin(ang).toFloat(),
                    clear
                )
            }
        }
    }
}
