/*
 * Turns a text layer into a timed media3 text overlay. Within its start and end milliseconds, the
 * text carries one CaptionSpan built from the layer's colors, shadow, stroke, spacing and
 * animation fields, scaled by density and scale. Outside that window it is a single space.
 * getBitmap asks getText for the current frame, lays the result out with StaticLayout and draws
 * it, keeping the bitmap and its text in cachedBitmap and lastText for reuse.
 */
package app.export.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import androidx.media3.common.OverlaySettings
import androidx.media3.effect.StaticOverlaySettings
import androidx.media3.effect.TextOverlay
import app.animation.CaptionSpan
import androidx.compose.ui.graphics.Color
import app.measurement.ColorUtils
import editor.models.CaptionDetail
import editor.models.TextLayer
import app.remotes.Remotes
import app.ui.theme.ColorPalette
import app.util.DebugLog
import kotlin.math.ceil
import kotlin.math.max

class SpannedTextOverlay(
    private val startMs: Long,
    private val endMs: Long,
    private val textElement: TextLayer,
    private val colorArgb: Color,
    private val density: Float,
    private val scale: Float,
    private val typefaceProvider: Typeface,
    private val offsetX: Float,
    private val offsetY: Float,
    private val context: Context,
    private val fontResources: Color?,
    private val letterSpacing: Float,
    private val strokeWidth: Float,
    backgroundColor: Int,
    private val alignment: Int,
    private val animationConfig: CaptionDetail?,
    private val rotation: Float,
    private val opacity: Float,
    private val overlaySettings: StaticOverlaySettings,
) : TextOverlay() {

    /**
     * The last drawn bitmap, reused when the text repeats or when a new layout has the same width
     * and height.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * The text the cached bitmap was drawn from, compared in getBitmap to skip layout and drawing.
     */
    private var lastText: SpannableString? = null

    /**
     * The same settings are returned for every frame, so placement does not vary with presentation
     * time.
     */
    override fun getOverlaySettings(presentationTimeUs: Long): OverlaySettings = overlaySettings

    override fun getText(presentationTimeUs: Long): SpannableString {
        val timeMs = presentationTimeUs / 1000
        val content = textElement.content
        DebugLog.write("SPAN_MEASURE_LOG", "GET_TEXT: time:$timeMs, start:$startMs, end:$endMs, content:$content")
        // The window is inclusive. With start 2000 and end 3000, a frame at 2,500,000 µs gives
        // 2500 ms and is drawn, and 3,000,999 µs truncates to 3000 and still counts.
        if (timeMs in startMs..endMs) {
            val spannable = SpannableString(content)
            
            val spanColor = ColorUtils.toArgb(colorArgb)
            val shadowColorArgb = textElement.shadowColor?.let { ColorPalette.parseColor(it) } 
                ?: ColorPalette.parseColor("#00ffffff")
            val shadowColor = ColorUtils.toArgb(shadowColorArgb)
            // The background radius is in pixels: a radius of 8 at density 2 and scale 1.5 gives
            // 24, and a missing radius becomes 0.
            val bgRadius = ((textElement.bgRadius ?: 0f) * density * scale)
            
            // Shadow offsets and blur share a base of 4 scaled like the radius, so at density 3
            // and scale 1 each is 12.
            val dx = (4f * density * scale)
            val dy = (4f * density * scale)
            val shadowRadius = (4f * density * scale)
            
            val tf = typefaceProvider
            val oX = offsetX.toInt()
            val oY = offsetY.toInt()
            
            val animName = textElement.animationName
            // A missing duration defaults to 1000 ms.
            val animDur = textElement.animationDuration?.toLong() ?: 1000L
            val calculatedLetterSpacing = (textElement.spacing ?: 0f) * density * scale
            
            val scaledStrokeColor = textElement.strokeColor?.let { ColorUtils.toArgb(ColorPalette.parseColor(it)) }
            val boxAlignment = textElement.boxAlignment

            // In/loop/out animations are only passed on when the remote switch enables them
            val animationsEnabled = Remotes.textAnimationsEnabled
            val animationIn = if (animationsEnabled) textElement.animationIn else null
            val animationLoop = if (animationsEnabled) textElement.animationLoop else null
            val animationOut = if (animationsEnabled) textElement.animationOut else null
            
            val span = CaptionSpan(
                context,
                fontResources,
                spanColor,
                bgRadius,
                letterSpacing,
                shadowColor,
                shadowRadius,
                dx,
                dy,
                tf,
                strokeWidth,
                oX,
                oY,
                alignment,
                animName,
                startMs,
                endMs,
                animDur,
                calculatedLetterSpacing,
                animationConfig,
                scaledStrokeColor,
                scale,
                boxAlignment,
                rotation,
                opacity,
                animationIn,
                animationLoop,
                animationOut,
            )
            
            // The span gets the frame time in milliseconds, the same unit as start, end and duration.
            span.elapsedMs = timeMs
            spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
        // Outside the window a single space is returned instead of empty text, so getBitmap still
        // has one character to measure and lay out.
        return SpannableString(" ")
    }

    override fun getBitmap(presentationTimeUs: Long): Bitmap {
        val spannable = getText(presentationTimeUs)
        val cached = cachedBitmap
        // When this frame's text equals lastText, the cached bitmap is returned without layout or
        // drawing.
        if (cached != null && spannable == lastText) return cached
        lastText = spannable

        val paint = TextPaint()
        // Measurement uses a fixed 100 px text size on a fresh paint, and the bitmap size follows
        // from this layout.
        paint.textSize = 100f
        // This is the width of the whole text on one line, kept at least 1, and the first layout
        // wraps at it.
        val textWidth = paint.measureText(spannable, 0, spannable.length).toInt().coerceAtLeast(1)
        val staticLayout = StaticLayout.Builder.obtain(spannable, 0, spannable.length, paint, textWidth).build()

        var maxLineWidth = 0f
        // Finds the widest laid-out line; for example, 312.4 becomes a wrap width of 313 below.
        for (i in 0 until staticLayout.lineCount) {
            val lineWidth = staticLayout.getLineWidth(i)
            maxLineWidth = max(maxLineWidth, lineWidth)
        }

        // Lay the text out again at its widest line so the bitmap fits it tightly
        val staticLayout2 = StaticLayout.Builder.obtain(spannable, 0, spannable.length, paint, ceil(maxLineWidth).toInt().coerceAtLeast(1)).build()
        // Both sides stay at least 1 because createBitmap rejects zero dimensions.
        val width = staticLayout2.width.coerceAtLeast(1)
        val height = staticLayout2.height.coerceAtLeast(1)
        // The cached bitmap is reused when the new layout has the same size; otherwise a new
        // ARGB_8888 one is allocated. Either way it becomes cachedBitmap.
        val bitmap = (cachedBitmap?.takeIf { it.width == width && it.height == height } ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)).also { cachedBitmap = it }
        
        val canvas = Canvas(bitmap)
        // The canvas is cleared to transparent first, since a reused bitmap still holds the
        // previous frame's pixels.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        staticLayout2.draw(canvas)
        return bitmap
    }
}
