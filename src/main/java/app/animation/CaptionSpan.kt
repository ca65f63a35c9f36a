/*
 * Draws a caption as a text span that the layout treats as one replaced run, with its own width
 * and line metrics. getSize reserves room for the text plus padding, a quarter-text-size margin
 * and offsetX on both sides, and for fixed-height multi-line captions it gives each line an 80/20
 * split around the baseline. draw paints an optional rounded background, then the text, using
 * elapsedMs to choose the active intro, loop or outro animation and its progress. Caption tracks
 * with word segments go through drawWords, which either shows one timed word with a per-style
 * effect or walks every word and styles it by its own time range.
 */
package app.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ReplacementSpan
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import app.text.animation.animateText
import app.math.MathUtil
import androidx.compose.ui.graphics.Color as Color2
import app.measurement.ColorUtils
import editor.models.AnimationPhase
import editor.models.CaptionDetail
import app.util.DebugLog
import java.util.Locale
import kotlin.math.sin

/**
 * Replacement span that draws a caption with its optional background,
 * per-word caption styles and text animation.
 */
class CaptionSpan(
    context: Context,
    private val fill: Color2?,
    private val textColor: Int,
    private val cornerRadius: Float,
    private val padding: Float,
    private val shadowColor: Int,
    private val shadowDx: Float,
    private val shadowDy: Float,
    private val shadowRadius: Float,
    private val typeface: Typeface?,
    private val textSize: Float,
    private val fixedWidth: Int?,
    private val fixedHeight: Int?,
    private val lineCount: Int,
    private val text: String?,
    private val startTime: Long,
    private val endTime: Long,
    private val duration: Long,
    private val letterSpacing: Float,
    private val captionTrack: CaptionDetail?,
    private val highlightColor: Int?,
    private val scale: Float,
    private val textAlign: String?,
    private val offsetX: Float,
    private val offsetY: Float,
    private val introAnimation: AnimationPhase?,
    private val loopAnimation: AnimationPhase?,
    private val outroAnimation: AnimationPhase?
) : ReplacementSpan() {

    /**
     * True when at least one of the three phases is given; when it is false, draw uses the span's
     * own text string as the animation name and computes progress from startTime, endTime and
     * duration itself.
     */
    private val hasAnimation: Boolean =
        introAnimation != null || loopAnimation != null || outroAnimation != null

    /**
     * Playback position in milliseconds, read on every draw and starting at 0. draw divides it by
     * 1000 for phase timing, but passes the raw value to drawWords, which compares it with segment
     * startMs and endMs.
     */
    @JvmField
    var elapsedMs: Long = 0L

    // Reused across draw calls.
    private val fillPaint: Paint = Paint().apply {
        // The fill's Compose color is converted to an ARGB int once; draw later overwrites only
        // the alpha, on every frame where a fill is set.
        color = if (fill != null) ColorUtils.toArgb(fill.value) else Color.TRANSPARENT
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Nothing is drawn for a null text, so getSize, which returns 0 in that case, and draw
        // stay consistent.
        if (text == null) return
        // A copy of the layout's paint is styled here so that the shadow, size and color changes
        // never leak back into the paint the layout passes in.
        val drawPaint = TextPaint(paint).apply {
            color = textColor
            isAntiAlias = true
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            typeface = this@CaptionSpan.typeface ?: paint.typeface
            textSize = this@CaptionSpan.textSize
        }
        // Paint letter spacing is in ems, so the pixel value is divided by the text size; the
        // guard skips a division by zero when the size is 0.
        if (textSize > 0f) drawPaint.letterSpacing = letterSpacing / textSize

        // Integer division truncates to whole seconds, so phase boundaries are only crossed on
        // full-second steps, for example 2999 ms gives 2.
        val currentTimeSec = elapsedMs / 1000

        var activeAnimName: String? = null
        var animProgress = 0f

        // With no phases configured the lookup is skipped; a null result, meaning no phase covers
        // the current second, later gives a null name and progress 0.
        val active: ActiveTextAnimation? = if (hasAnimation) {
            activeTextAnimation(
                introAnimation, loopAnimation, outroAnimation,
                startTime, endTime, currentTimeSec
            )
        } else null

        // When there are no phases this is this.text, the constructor string, not the draw
        // parameter that shares the name.
        activeAnimName = when {
            !hasAnimation -> this.text
            active != null -> active.name
            else -> null
        }

        // True only when some entry in presets has exactly this name and the LOOP category; a null
        // name is never a loop.
        val isLoop = activeAnimName != null && presets.any {
            it.name == activeAnimName && it.category == AnimationCategory.LOOP
        }

        // Chooses progress in 0..1. The no-phase branch handles times outside and inside
        // [startTime, endTime] separately, while the phase branch takes progress from the active
        // phase.
        animProgress = when {
            !hasAnimation -> when {
                // Outside the range: before startTime gives 0, after endTime gives 1 for
                // non-loops, or for loops the phase that the full span leaves behind. With start
                // 2, end 10 and duration 3, that is (8 % 3) / 3 ≈ 0.67.
                currentTimeSec > endTime || currentTimeSec < startTime -> when {
                    currentTimeSec < endTime -> 0f
                    !isLoop -> 1.0f
                    else -> {
                        // A duration below 1 is treated as 1 so the modulo and division cannot hit
                        // zero.
                        val d = if (duration < 1) 1L else duration
                        ((endTime - startTime) % d).toFloat() / d
                    }
                }
                // Inside the range a one-shot animation runs linearly and is clamped. With start
                // 2, duration 4 and current time 5, the progress is 3 / 4 = 0.75.
                !isLoop -> ((currentTimeSec - startTime).toFloat() / duration).coerceIn(0f, 1f)
                else -> {
                    // Loops restart every duration seconds. With start 2, duration 3 and current
                    // time 7, the progress is (5 % 3) / 3 ≈ 0.67.
                    val d = if (duration < 1) 1L else duration
                    ((currentTimeSec - startTime) % d).toFloat() / d
                }
            }
            active != null -> active.progress
            else -> 0f
        }

        // The width of only the start..end slice with the styled paint, letter spacing included;
        // both the background and the alignment are derived from it.
        val actualTextWidth = drawPaint.measureText(text, start, end)
        val renderedText = text.subSequence(start, end).toString()

        // A fixed width wins; otherwise the text is padded on both sides and truncated to an int.
        // For example, 120.7 plus padding 10 gives 140.
        val targetWidth = fixedWidth ?: (actualTextWidth + padding * 2).toInt()
        val fm = drawPaint.fontMetrics
        // The natural line height from ascent to descent, with ascent negative; it is used only
        // when the span is not a fixed-height multi-line caption.
        val rawHeight = fm.descent - fm.ascent

        val left: Float
        val rectWidth: Float
        val rectTop: Float
        val rectHeight: Float
        val textHeight: Float

        // For fixed-height multi-line captions each line gets an equal slice, placed 80% above the
        // baseline and 20% below, which matches the metrics that getSize reports. With fixedHeight
        // 300 and 3 lines, the rectangle is 100 high and starts at y − 80.
        if (fixedHeight != null && lineCount > 1) {
            rectHeight = fixedHeight.toFloat() / lineCount
            textHeight = rectHeight
            rectTop = y - 0.8f * rectHeight
            left = x
            rectWidth = targetWidth.toFloat()
        } else {
            // Otherwise the rectangle spans the font's ascent to descent plus padding above and
            // below, starting padding pixels above the ascent.
            textHeight = rawHeight
            rectHeight = rawHeight + (padding * 2)
            rectTop = y + (fm.ascent - padding)
            left = x
            rectWidth = targetWidth.toFloat()
        }

        DebugLog.log(
            "DRAW_MEASURE_LOG",
            "SPAN_DRAW: text:$renderedText, x:$x, y:$y, W:$targetWidth, progress:$animProgress"
        )

        // Shifts the drawing start by a quarter of the text size plus offsetX, mirroring the left
        // part of the extra width that getSize adds.
        var currentX = 0.25f * textSize + left + offsetX
        // A null or Unspecified fill means no background is drawn at all.
        if (fill != null && fill != Color2.Unspecified) {
            when (activeAnimName) {
                "Fade Out" -> {
                    // Fades the background out linearly as the Fade Out progress goes from 0 to 1.
                    fillPaint.alpha = ((1f - animProgress) * 255).toInt()
                }
                "Flash" -> {
                    // Two full sine cycles over the progress, mapped to 0..255. For example,
                    // progress 0.125 gives 255 and 0.375 gives 0.
                    fillPaint.alpha = (((sin(animProgress * Math.PI * 4).toFloat() * 0.5f) + 0.5f) * 255).toInt()
                }
                else -> {
                    // Compose color alpha is a 0..1 float, so it is scaled to the paint's 0..255
                    // range. This also resets any alpha left over from a previous animated frame.
                    fillPaint.alpha = (fill.alpha * 255f).toInt()
                }
            }

            // A fully transparent background is skipped entirely.
            if (fillPaint.alpha > 0) {
                // Here the whole draw text is scanned for right-to-left characters; without an
                // explicit textAlign, such text is right-aligned and all other text is centered.
                val isRtl = text.containsRtl()
                val align = textAlign?.lowercase() ?: if (isRtl) "right" else "center"

                // Fixed-height multi-line backgrounds fill the whole line width, while other
                // backgrounds hug the text plus padding according to the alignment. Centered with
                // rectWidth 200, text 120 and padding 10, the background runs from currentX + 30
                // to currentX + 170; unknown alignments are centered.
                val (bgL, bgR) = when {
                    fixedHeight != null && lineCount > 1 -> Pair(currentX, currentX + rectWidth)
                    else -> when (align) {
                        "center" -> Pair(
                            currentX + rectWidth / 2f - actualTextWidth / 2f - padding,
                            currentX + rectWidth / 2f + actualTextWidth / 2f + padding
                        )
                        "left", "start" -> Pair(currentX, currentX + padding * 2 + actualTextWidth)
                        "right", "end" -> Pair(
                            currentX + rectWidth - actualTextWidth - padding * 2,
                            currentX + rectWidth
                        )
                        else -> Pair(
                            currentX + rectWidth / 2f - actualTextWidth / 2f - padding,
                            currentX + rectWidth / 2f + actualTextWidth / 2f + padding
                        )
                    }
                }

                val bgRect = RectF(bgL, rectTop, bgR, rectTop + rectHeight)
                canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, fillPaint)
            }
        }

        var wordIndex = 0

        // Styles that show a single active word are drawn directly, without the text animation.
        val containsWords = captionTrack != null && when (
            CaptionStyle.fromName(captionTrack.captionStyle)
        ) {
            CaptionStyle.GLASSMORPHISM, CaptionStyle.SUBTITLE_BAR, CaptionStyle.AESTHETIC,
            CaptionStyle.CLEAN_DIALOGUE, CaptionStyle.BOLD_POP, CaptionStyle.TIKTOK_TREND -> true
            else -> false
        }

        // Alignment is decided again from the rendered slice only, for placing the text itself.
        val isRtl = renderedText.containsRtl()
        val align = textAlign?.lowercase() ?: if (isRtl) "right" else "center"

        // Computes the text's left edge. For end alignment with targetWidth 200, text 120 and
        // padding 10, the text starts at currentX + 70; the center case and unknown values are
        // taken from MathUtil.centered.
        val finalTextX = when (align) {
            "center" -> MathUtil.centered(targetWidth, actualTextWidth, 2.0f, currentX)
            "end", "right" -> currentX + targetWidth - actualTextWidth - padding
            "left", "start" -> currentX + padding
            else -> MathUtil.centered(targetWidth, actualTextWidth, 2.0f, currentX)
        }

        // The text sits on the baseline the layout gives; the vertical adjustments happen in
        // getSize and in the background rectangle only.
        val baseline = y.toFloat()

        if (containsWords) {
            wordIndex = drawWords(
                canvas, renderedText, finalTextX, baseline, drawPaint,
                elapsedMs, fm, wordIndex, targetWidth
            )
        } else if (captionTrack != null) {
            // Counts non-empty space-separated words, so doubled spaces do not add words; this is
            // the amount the word index advances after this span.
            val absWordCount = renderedText.split(" ").count { it.isNotEmpty() }

            // The drawer ignores the string that animateText hands it and draws the whole rendered
            // slice word by word at the given position. The cast throws if the paint it receives
            // is not a TextPaint.
            val proxyDrawer: (String, Float, Float, Paint) -> Unit = { _, ax, ay, pt ->
                drawWords(
                    canvas,
                    renderedText,
                    ax,
                    ay,
                    pt as TextPaint,
                    elapsedMs,
                    fm,
                    wordIndex,
                    targetWidth
                )
            }

            // The animation gets the name, progress, position, measured size and base color, and
            // proxyDrawer for drawing the glyphs with word styling.
            canvas.animateText(
                activeAnimName,
                animProgress,
                renderedText,
                finalTextX,
                baseline,
                actualTextWidth,
                textHeight,
                drawPaint,
                textColor,
                proxyDrawer
            )
            wordIndex += absWordCount
        } else {
            // Without a caption track, glyphs are drawn plainly at the position and with the paint
            // that the animation supplies.
            val textDrawer: (String, Float, Float, Paint) -> Unit = { txt, ax, ay, pt ->
                canvas.drawText(txt, ax, ay, pt)
            }
            canvas.animateText(
                activeAnimName,
                animProgress,
                renderedText,
                finalTextX,
                baseline,
                actualTextWidth,
                textHeight,
                drawPaint,
                textColor,
                textDrawer
            )
        }
    }

    /**
     * Draws fullText using the caption track's word segments. The currentTimeSec parameter
     * receives the raw millisecond value that draw passes, and segment i is matched to the i-th
     * non-empty word from wordStartIndex onward. It returns the word index after this text, or
     * wordStartIndex unchanged when the track has no segments and the text is drawn plainly.
     */
    internal fun drawWords(
        canvas: Canvas,
        fullText: String,
        leftX: Float,
        baseline: Float,
        paint: TextPaint,
        currentTimeSec: Long,
        fm: Paint.FontMetrics,
        wordStartIndex: Int,
        rectWidth: Int
    ): Int {
        // A missing track or a null segment list skips all styling and falls through to the plain
        // drawText at the end.
        if (captionTrack != null && captionTrack.wordSegments != null) {
            val containsRtl = fullText.containsRtl()
            val ws = captionTrack.wordSegments.orEmpty()
            var globalWordIndex = wordStartIndex

            val style = CaptionStyle.fromName(captionTrack.captionStyle)

            when (style) {
                CaptionStyle.GLASSMORPHISM, CaptionStyle.SUBTITLE_BAR, CaptionStyle.AESTHETIC,
                CaptionStyle.CLEAN_DIALOGUE, CaptionStyle.BOLD_POP, CaptionStyle.TIKTOK_TREND -> {
                    // Only the last word whose time range contains the current time is drawn, centered.
                    val activeIndex = ws.indexOfLast { currentTimeSec >= it.startMs && currentTimeSec <= it.endMs }
                    // When no segment covers the current time, the first segment is shown, so
                    // there is always a word on screen between segments.
                    val targetIndex = if (activeIndex >= 0) activeIndex else 0

                    // With an empty segment list nothing is drawn and the index is not advanced.
                    val seg = ws.getOrNull(targetIndex) ?: return globalWordIndex

                    val wordText = seg.word
                    val wordWidth = paint.measureText(wordText)

                    // The word is placed within rectWidth by MathUtil.centered from leftX,
                    // independently of the span's text alignment.
                    val cx = MathUtil.centered(rectWidth, wordWidth, 2.0f, leftX)

                    val animDur = seg.endMs - seg.startMs
                    val elapsed = currentTimeSec - seg.startMs
                    // Progress through the word's own time range, clamped to 0..1; a zero-length
                    // segment counts as length 1. For example, a segment from 1000 to 1500 at time
                    // 1250 gives 0.5.
                    val progress = ((elapsed.toFloat() / if (animDur < 1) 1L else animDur)).coerceIn(0f, 1f)

                    when (style) {
                        CaptionStyle.GLASSMORPHISM -> {
                            // The color oscillates with the current time, with a period of 200
                            // time units: r falls from 255 to 178 while g rises from 69 to 215 as
                            // t goes from 0 to 1.
                            val wavePhase = sin(currentTimeSec * 0.01 * Math.PI).toFloat()
                            val t = (wavePhase + 1f) / 2f
                            val r = ((1f - 0.3f * t) * 255).toInt()
                            val g = (146 * t + 69).toInt()
                            val b = 0
                            val oldColor = paint.color
                            paint.color = Color.rgb(r, g, b)
                            paint.setShadowLayer(14f * scale, 0f, 4f * scale, Color.rgb(255, 34, 0))
                            // The word starts 24 px above the baseline and settles onto it by one
                            // third of its progress; this offset is not multiplied by scale.
                            val slideOffset = (24f * (1f - (progress * 3f).coerceIn(0f, 1f)))
                            val saveCount = canvas.save()
                            try {
                                canvas.translate(0f, -slideOffset)
                                canvas.drawText(wordText, cx, baseline, paint)
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                            paint.color = oldColor
                            // Resets the shared paint to the constructor's shadow, because the
                            // paint is reused for any later drawing.
                            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
                        }
                        CaptionStyle.SUBTITLE_BAR -> {
                            // The word fades in over the first quarter of its time range.
                            val showProgress = (progress * 4f).coerceIn(0f, 1f)
                            val barPad = 10f * scale
                            val barBg = Paint().apply {
                                color = Color.argb(216, 0, 0, 0)
                                setStyle(Paint.Style.FILL)
                                isAntiAlias = true
                            }
                            val barRectL = cx - barPad
                            val barRectR = cx + wordWidth + barPad
                            // The bar hugs the word with 10×scale padding on the sides and half
                            // that above the ascent and below the descent; a radius of half its
                            // height makes the ends fully round.
                            val barRectT = baseline + fm.ascent - barPad / 2f
                            val barRectB = baseline + fm.descent + barPad / 2f
                            val barRadius = (barRectB - barRectT) / 2f
                            canvas.drawRoundRect(RectF(barRectL, barRectT, barRectR, barRectB), barRadius, barRadius, barBg)
                            // The glow alpha pulses between 0.6 and 1.0 of full strength, driven
                            // by the current time.
                            val neonPulse = ((sin(currentTimeSec * 0.008 * Math.PI).toFloat() * 0.2f) + 0.8f)
                            val c = highlightColor ?: Color.parseColor("#00E5FF")
                            val oldColor = paint.color
                            paint.color = c
                            // Alpha is set after the color, because assigning a color replaces the
                            // alpha as well.
                            paint.alpha = (255 * showProgress).toInt()
                            paint.setShadowLayer(
                                18f * scale, 0f, 0f,
                                Color.argb((255f * neonPulse).toInt(), Color.red(c), Color.green(c), Color.blue(c))
                            )
                            canvas.drawText(wordText, cx, baseline, paint)
                            paint.color = oldColor
                            paint.alpha = 255
                            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
                        }
                        CaptionStyle.AESTHETIC -> {
                            // Piecewise pop: the scale grows from 0.4 to 1.15 over the first 30%
                            // of progress, eases back to 1.0 by 60%, then stays at 1.0. For
                            // example, progress 0.15 gives 0.775.
                            val scaleP = if (progress < 0.3f) (progress / 0.3f) * 0.75f + 0.4f
                            else if (progress < 0.6f) 1.15f - ((progress - 0.3f) / 0.3f) * 0.15f
                            else 1.0f
                            val alphaP = (progress * 5f).coerceIn(0f, 1f)
                            paint.alpha = (255 * alphaP).toInt()
                            val saveCount = canvas.save()
                            try {
                                canvas.scale(scaleP, scaleP, cx + wordWidth / 2f, baseline)
                                // The uppercase form is drawn, while cx and the scale pivot come
                                // from the width of the word as given.
                                canvas.drawText(wordText.uppercase(Locale.ROOT), cx, baseline, paint)
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                            paint.alpha = 255
                        }
                        CaptionStyle.CLEAN_DIALOGUE -> {
                            // Letter reveal and fade both finish at half of the progress; the
                            // scale goes from 0.92 to 1.0 over the same span.
                            val letterP = (progress * 2f).coerceIn(0f, 1f)
                            val scaleP = 0.92f + letterP * 0.08f
                            val origSpacing = paint.letterSpacing
                            val animLetterSpacing = letterSpacing + 4f * scale
                            // Adds 4×scale px to the base spacing and converts the total to ems,
                            // with the text size floored at 1 to avoid division by zero.
                            paint.letterSpacing = animLetterSpacing / if (textSize < 1f) 1f else textSize
                            paint.alpha = (255 * letterP).toInt()
                            paint.setShadowLayer(10f * scale, 2f * scale, 4f * scale, Color.argb(128, 0, 0, 0))
                            val saveCount = canvas.save()
                            try {
                                canvas.scale(scaleP, scaleP, cx + wordWidth / 2f, baseline)
                                canvas.drawText(wordText, cx, baseline, paint)
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                            paint.letterSpacing = origSpacing
                            paint.alpha = 255
                            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
                        }
                        CaptionStyle.BOLD_POP -> {
                            // The scale rises from 0 to 1.2 by 25% of progress, falls to 0.95 by
                            // 50%, then creeps back to 1.0 at the end. For example, progress 0.375
                            // gives 1.075.
                            val scaleP = if (progress < 0.25f) (progress / 0.25f) * 1.2f
                            else if (progress < 0.5f) 1.2f - ((progress - 0.25f) / 0.25f) * 0.25f
                            else 0.95f + ((progress - 0.5f) / 0.5f).coerceIn(0f, 1f) * 0.05f
                            val c = highlightColor ?: Color.parseColor("#6C63FF")
                            val boxPad = 12f * scale
                            val saveCount = canvas.save()
                            try {
                                // Scaling about the word's center at the baseline applies to both
                                // the box and the text, so they grow together.
                                canvas.scale(scaleP, scaleP, cx + wordWidth / 2f, baseline)
                                val bp = Paint().apply { color = c; setStyle(Paint.Style.FILL); isAntiAlias = true }
                                val bL = cx - boxPad
                                val bR = cx + wordWidth + boxPad
                                val bT = baseline + fm.ascent - boxPad / 2f
                                val bB = baseline + fm.descent + boxPad / 2f
                                val r = (bB - bT) / 2f
                                canvas.drawRoundRect(RectF(bL, bT, bR, bB), r, r, bp)
                                val oldColor = paint.color
                                paint.color = Color.WHITE
                                canvas.drawText(wordText, cx, baseline, paint)
                                paint.color = oldColor
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                        }
                        CaptionStyle.TIKTOK_TREND -> {
                            // The word grows from half size to full size during the first third of
                            // its progress.
                            val bounceP = (progress * 3f).coerceIn(0f, 1f)
                            val bounceScale = 0.5f + bounceP * 0.5f
                            val saveCount = canvas.save()
                            try {
                                canvas.scale(bounceScale, bounceScale, cx + wordWidth / 2f, baseline)
                                val outlinePaint = TextPaint(paint).apply {
                                    color = Color.BLACK
                                    clearShadowLayer()
                                }
                                val outlineOff = 3f * scale
                                val oArr = floatArrayOf(-outlineOff, 0f, outlineOff)
                                // The outline is eight black copies offset by ±3×scale in every
                                // direction around the center, which is skipped; the white fill is
                                // drawn on top of them.
                                for (ox in oArr) for (oy in oArr) {
                                    if (ox != 0f || oy != 0f) canvas.drawText(wordText, cx + ox, baseline + oy, outlinePaint)
                                }
                                val fp = TextPaint(paint).apply {
                                    color = Color.WHITE
                                    // Inside apply, density is fp's own TextPaint density field.
                                    setShadowLayer(6f * density, 2f * density, 4f * density, Color.argb(77, 0, 0, 0))
                                }
                                canvas.drawText(wordText, cx, baseline, fp)
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                        }
                        else -> {
                            canvas.drawText(wordText, cx, baseline, paint)
                        }
                    }

                    // The index advances by every word of the text, even though only one word was
                    // drawn.
                    val count = fullText.split(" ").count { it.isNotEmpty() }
                    return globalWordIndex + count
                }
                else -> {
                    // Every word is drawn in turn, styled by its own time range; RTL text runs from the right.
                    val words = fullText.split(" ")
                    // Right-to-left text starts at the right edge and moves left, so the first
                    // word ends up rightmost. With leftX 0 and a full width of 100, a first word
                    // whose width with its trailing space is 40 is drawn at 60.
                    var currentLeft = if (containsRtl) leftX + paint.measureText(fullText) else leftX

                    for (word in words) {
                        // Empty pieces from repeated spaces are skipped without consuming a
                        // segment, which keeps words and segments aligned.
                        if (word.isEmpty()) continue

                        val ws2 = ws.getOrNull(globalWordIndex)
                        // A word whose segment is missing is neither active nor past, so it gets
                        // the styles' idle look; both ends of a time range count as active.
                        val active = ws2?.let { currentTimeSec >= it.startMs && currentTimeSec <= it.endMs } == true
                        val past = ws2?.let { currentTimeSec > it.endMs } == true

                        // Each word is measured with its trailing space, so advancing by this
                        // width reproduces the spacing of the original text.
                        val wordWidth = paint.measureText("$word ")
                        if (containsRtl) currentLeft -= wordWidth
                        val drawX = currentLeft

                        when (style) {
                            CaptionStyle.WORD_BY_WORD -> {
                                canvas.drawText("$word ", drawX, baseline, paint)
                            }
                            CaptionStyle.HIGHLIGHT -> {
                                val savedColor = paint.color
                                val savedTypeface = paint.typeface
                                val yellow = highlightColor ?: Color.parseColor("#FFD700")
                                val orange = Color.parseColor("#FF6B35")

                                // Finished words are bold in the highlight color, the current word
                                // is bold in the second color, and upcoming words are dimmed to
                                // alpha 153.
                                when {
                                    past -> {
                                        paint.color = yellow
                                        paint.typeface = Typeface.create(savedTypeface, Typeface.BOLD)
                                    }
                                    active -> {
                                        paint.color = orange
                                        paint.typeface = Typeface.create(savedTypeface, Typeface.BOLD)
                                    }
                                    else -> {
                                        paint.alpha = (255 * 0.6f).toInt()
                                    }
                                }
                                canvas.drawText("$word ", drawX, baseline, paint)
                                paint.color = savedColor
                                paint.typeface = savedTypeface
                                // Alpha is forced back to 255 after the color is restored, so the
                                // next word starts opaque.
                                paint.alpha = 255
                            }
                            CaptionStyle.MR_BEAST -> {
                                val mrbColor = highlightColor ?: Color.parseColor("#FF4081")
                                if (active && ws2 != null) {
                                    val animDur = ws2.endMs - ws2.startMs
                                    val elapsed = currentTimeSec - ws2.startMs
                                    val pop = (elapsed.toFloat() / if (animDur < 1) 1L else animDur).coerceIn(0f, 1f)
                                    // The active word pops from 1.0 to 1.3 over the first 30% of
                                    // its range, then settles to 1.2 by the end. For example, pop
                                    // 0.15 gives 1.15.
                                    val popScale = if (pop < 0.3f) 1.0f + (pop / 0.3f) * 0.3f
                                    else 1.3f - ((pop - 0.3f) / 0.7f) * 0.1f
                                    val savedColor = paint.color
                                    val savedTypeface = paint.typeface
                                    paint.color = mrbColor
                                    paint.typeface = Typeface.create(savedTypeface, Typeface.BOLD)
                                    val saveCount = canvas.save()
                                    try {
                                        // The pivot is the center of the word without its trailing
                                        // space, measured with the bold typeface that was just
                                        // set.
                                        canvas.scale(popScale, popScale, drawX + paint.measureText(word) / 2f, baseline)
                                        canvas.drawText("$word ", drawX, baseline, paint)
                                    } finally {
                                        canvas.restoreToCount(saveCount)
                                    }
                                    paint.color = savedColor
                                    paint.typeface = savedTypeface
                                } else {
                                    canvas.drawText("$word ", drawX, baseline, paint)
                                }
                            }
                            CaptionStyle.GAMING -> {
                                val neonGreen = highlightColor ?: Color.parseColor("#00E5FF")
                                if (active && ws2 != null) {
                                    val animDur = ws2.endMs - ws2.startMs
                                    val elapsed = currentTimeSec - ws2.startMs
                                    val wave = (elapsed.toFloat() / if (animDur < 1) 1L else animDur).coerceIn(0f, 1f)
                                    // Over the word's range it rises up to 8×scale px and back,
                                    // peaking at the midpoint, where the scale also reaches 1.2.
                                    // The translation is applied before the scale.
                                    val floatY = -sin(wave.toDouble() * Math.PI).toFloat() * 8f * scale
                                    val pulseScale = 1.0f + sin(wave.toDouble() * Math.PI).toFloat() * 0.2f
                                    val savedColor = paint.color
                                    val savedTypeface = paint.typeface
                                    paint.color = neonGreen
                                    paint.typeface = Typeface.create(savedTypeface, Typeface.BOLD)
                                    val saveCount = canvas.save()
                                    try {
                                        canvas.translate(0f, floatY)
                                        canvas.scale(pulseScale, pulseScale, drawX + paint.measureText(word) / 2f, baseline)
                                        canvas.drawText("$word ", drawX, baseline, paint)
                                    } finally {
                                        canvas.restoreToCount(saveCount)
                                    }
                                    paint.color = savedColor
                                    paint.typeface = savedTypeface
                                } else {
                                    canvas.drawText("$word ", drawX, baseline, paint)
                                }
                            }
                            CaptionStyle.MINECRAFT -> {
                                val pixelColor = highlightColor ?: Color.parseColor("#00E5FF")
                                if (active) {
                                    val savedColor = paint.color
                                    val savedTypeface = paint.typeface
                                    paint.color = pixelColor
                                    paint.typeface = Typeface.create(savedTypeface, Typeface.BOLD)
                                    // The glow uses the word color at alpha 204 with no offset,
                                    // and it is reset to the constructor shadow right after
                                    // drawing.
                                    paint.setShadowLayer(
                                        16f * scale, 0f, 0f,
                                        Color.argb(204, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor))
                                    )
                                    canvas.drawText("$word ", drawX, baseline, paint)
                                    paint.color = savedColor
                                    paint.typeface = savedTypeface
                                    paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
                                } else {
                                    canvas.drawText("$word ", drawX, baseline, paint)
                                }
                            }
                            CaptionStyle.SOCIAL_MEDIA -> {
                                val smColor = highlightColor ?: Color.parseColor("#00E5FF")
                                if (active && ws2 != null) {
                                    val pillPad = 4f * scale
                                    // The pill covers the word without its trailing space, padded
                                    // 4×scale on all sides, with corners at half the span's corner
                                    // radius and a fill at alpha 51.
                                    val pillRect = RectF(
                                        drawX - pillPad, baseline + fm.ascent - pillPad,
                                        drawX + paint.measureText(word) + pillPad, baseline + fm.descent + pillPad
                                    )
                                    val fp = Paint().apply {
                                        color = smColor; setStyle(Paint.Style.FILL)
                                        isAntiAlias = true; alpha = (255 * 0.2f).toInt()
                                    }
                                    canvas.drawRoundRect(pillRect, cornerRadius * 0.5f, cornerRadius * 0.5f, fp)
                                    val savedColor = paint.color
                                    val savedTypeface = paint.typeface
                                    paint.color = smColor
                                    paint.typeface = Typeface.create(savedTypeface, Typeface.BOLD)
                                    canvas.drawText("$word ", drawX, baseline, paint)
                                    paint.color = savedColor
                                    paint.typeface = savedTypeface
                                } else {
                                    canvas.drawText("$word ", drawX, baseline, paint)
                                }
                            }
                            else -> {
                                canvas.drawText("$word ", drawX, baseline, paint)
                            }
                        }

                        // Left-to-right text advances after drawing; the right-to-left case
                        // already moved left before drawing.
                        if (!containsRtl) currentLeft += wordWidth
                        globalWordIndex++
                    }
                    return globalWordIndex
                }
            }
        }

        // Reached only when there are no word segments: the text is drawn plainly and the index is
        // not advanced.
        canvas.drawText(fullText, leftX, baseline, paint)
        return wordStartIndex
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // A null text takes no space and does not touch the font metrics.
        if (text == null) return 0

        // The paint is styled the same way as in draw, without the color and shadow, so that
        // measured widths match the drawn ones.
        val fontPaint = TextPaint(paint).apply {
            typeface = this@CaptionSpan.typeface ?: paint.typeface
            textSize = this@CaptionSpan.textSize
        }
        if (textSize > 0f) fontPaint.letterSpacing = letterSpacing / textSize

        // Line breaks are stripped before measuring, so a span that ends in a newline is not
        // widened by it.
        val fullText = text.subSequence(start, end).toString()
            .replace("\n", "")
            .replace("\r", "")

        val textWidth = fontPaint.measureText(fullText)
        val renderWidth = fixedWidth ?: (textWidth + padding * 2).toInt()

        // A quarter of the text size, truncated, is added on each horizontal side and at the outer
        // vertical edges. draw's quarter-size start offset sits inside this margin.
        val extraExpansion = (textSize * 0.25f).toInt()

        // Metrics are only written when the layout asks for them; with a null fm, only the width
        // is returned.
        fm?.let {
            val native = fontPaint.fontMetricsInt
            val dy = offsetY
            // Fixed-height multi-line lines report 80% of the line height above the baseline and
            // 20% below. With fixedHeight 300 and 3 lines, that is ascent −80 and descent 20.
            if (fixedHeight != null && lineCount > 1) {
                val lineH = fixedHeight.toFloat() / lineCount
                val topOff = -(lineH * 0.8f).toInt()
                val bottomOff = (lineH * 0.2f).toInt()
                // Only the span that starts the text gets the extra top margin and the offsetY
                // shift upward, and only the span that ends it gets them at the bottom, so inner
                // lines keep the exact slice height.
                val isFirst = start == 0
                val isLast = end == text.length
                val fixedTop = if (isFirst) topOff - extraExpansion else topOff
                val fixedBottom = if (isLast) bottomOff + extraExpansion else bottomOff

                val adjustedTop = if (isFirst) (fixedTop - dy.toInt()) else fixedTop
                val adjustedBottom = if (isLast) (fixedBottom + dy.toInt()) else fixedBottom

                fm.ascent = adjustedTop
                fm.top = adjustedTop
                fm.descent = adjustedBottom
                fm.bottom = adjustedBottom
            } else {
                // Single-line metrics grow the font's ascent by padding, offsetY and the margin.
                // The descent grows by the same amounts plus a further 4 px. top and bottom are
                // set equal to them so that the line height follows.
                fm.ascent = (native.ascent - padding - dy).toInt() - extraExpansion
                fm.descent = (native.descent + padding + 4 + dy).toInt() + extraExpansion
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
        }
        DebugLog.log(
            "SPAN_MEASURE_LOG",
            "SPAN_MEASURE: text:$fullText, W:$renderWidth, padding:$padding, size:$textSize, letterSpacing:$letterSpacing"
        )

        // Widen by offsetX on both sides.
        return renderWidth + extraExpansion * 2 + (2 * offsetX).toInt()
    }

    companion object {
        // True when the text holds a character from one of the right-to-left script ranges.
        private fun CharSequence.containsRtl(): Boolean {
            // Returns on the first matching character; empty text gives false.
            for (ch in this) {
                if ((ch.code in 0x0591..0x07FF) ||
                    (ch.code in 0x08A0..0x08FF) ||
                    (ch.code in 0xFB1D..0xFEFC)) {
                    return true
                }
            }
            return false
        }
    }
}
