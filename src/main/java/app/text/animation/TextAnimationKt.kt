/*
 * Draws one line of text for a single frame of a named animation style, where progress is how far
 * the frame is through the animation; most branches treat 0 to 1 as the full run. animateText
 * picks a branch by style string, works out offsets, scales, angles, alpha or colors from progress
 * with interpolate, and then draws through drawTextSegment. The with* helpers wrap a canvas
 * transform or clip in save and restoreToCount, so the change is undone after their block. Some
 * branches call translate, scale or rotate on the canvas directly instead, and that change stays
 * in effect. drawTextSegment sends whole-line draws to the caller's callback and partial or
 * per-character draws to Canvas.drawText.
 */
package app.text.animation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import app.measurement.Color2
import app.measurement.ColorUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Draws line at baseline (x, y) using the style chosen by the style string. textWidth and
 * textHeight are supplied by the caller, not measured here, except in "Color Bg" and "Color Bg 1".
 * Many branches set alpha, color or a shadow layer on the caller's textPaint and leave it set
 * after return. color is used only by the cursor, "Color Bg 1" and "Donut". drawReplacement
 * receives every draw whose text equals the whole line.
 */
fun Canvas.animateText(
    style: String?,
    progress: Float,
    line: String,
    x: Float,
    y: Float,
    textWidth: Float,
    textHeight: Float,
    textPaint: TextPaint,
    color: Int,
    drawReplacement: (String, Float, Float, Paint) -> Unit
) {
    // Gives the receiver a name, so the nested with* lambdas can refer to the same canvas without
    // an ambiguous this.
    val canvas = this
    // A null or unrecognized style matches no branch and falls through to the plain draw in else.
    when (style) {
        "Wobble" -> {
            // Swings from -10 to 10 degrees over the first half and back over the second. At
            // progress 0.25 the angle is interpolate(-10, 10, 0.5) = 0, at 0.5 it is 10, and at
            // 0.75 it is 0 again.
            val angle = if (progress < 0.5f) {
                interpolate(-10f, 10f, progress * 2)
            } else {
                interpolate(10f, -10f, (progress - 0.5f) * 2)
            }
            canvas.withRotation(angle, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Zoom In" -> {
            val scale = interpolate(0.5f, 1f, progress)
            canvas.withScale(scale, scale, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Zoom Out" -> {
            val scale = interpolate(1f, 0.5f, progress)
            canvas.withScale(scale, scale, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Slide Left" -> {
            val offset = interpolate(50f, 0f, progress)
            // Applied to the canvas directly rather than inside a saved state, so the offset is
            // still in effect when this function returns.
            canvas.translate(offset, 0f)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Slide Right" -> {
            val offset = interpolate(-50f, 0f, progress)
            canvas.withTranslation(offset, 0f) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Flash" -> {
            // Runs two full sine cycles over progress 0..1. At 0.125, sin(pi/2) = 1 and alpha is
            // 255. At 0.375, sin(3pi/2) = -1 and alpha is 0.
            textPaint.alpha = (255 * (0.5f + 0.5f * sin(progress * PI * 4).toFloat())).toInt()
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Trail" -> {
            // The paint alpha is set inside the translation block, but alpha belongs to the paint
            // and not the canvas, so it outlasts the block.
            canvas.withTranslation(progress * 10f, 0f) {
                textPaint.alpha = (255 * interpolate(1f, 0.3f, progress)).toInt()
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Shake" -> {
            // 10*sin(10*pi*progress) runs five full left-right cycles of up to 10 pixels over the
            // animation.
            val dx = 10f * sin(progress * 10f * PI).toFloat()
            canvas.translate(dx, 0f)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Orbit" -> {
            // Lays characters out left to right by each one's own measured width, so the pair
            // spacing a whole-string measurement would apply is not used.
            var charX = x
            for (i in line.indices) {
                val char = line[i].toString()
                // Each character is turned 10 degrees further than the one before, and the whole
                // set spins one full turn over progress 0..1. At progress 0.5, character 3 is
                // turned 30 + 180 = 210 degrees about its own center on the baseline.
                val angle = i * 10f + progress * 360f
                val charWidth = textPaint.measureText(char)
                val cx = charX + charWidth / 2f
                val cy = y
                canvas.withRotation(angle, cx, cy) {
                    // Passes a single character as the segment, so it goes through Canvas.drawText
                    // unless the line itself is that one character.
                    drawTextSegment(canvas, drawReplacement, line, char, charX, cy, textPaint)
                }
                charX += charWidth
            }
        }
        "Wavy Falls" -> {
            // Truncation reveals characters one by one. A 10-character line at progress 0.35 draws
            // 3, and the last character shows only at progress 1.
            val totalChars = (line.length * progress).toInt()
            val palette = Color2.Palette
            val baseColors = listOf(
                Color2.of(palette.first()),
                Color2.of(ColorUtils.Color(0xFFFFA500)),
                Color2.of(palette.second()),
                Color2.of(palette.third()),
                Color2.of(palette.fourth()),
                Color2.of(ColorUtils.Color(0xFF4B0082)),
                Color2.of(ColorUtils.Color(0xFF8B00FF))
            )
            // Each character's x is the measured width of the line prefix before it, so spacing
            // matches the width of the whole string.
            for (i in 0 until totalChars) {
                val char = line[i].toString()
                // Each character's vertical offset is on the same sine wave, half a radian further
                // along per index, with an amplitude of 5 pixels.
                val offset = sin(progress * 6f + i * 0.5f) * 5f
                // Picks one of the seven base colors by index, stepped along by progress. At
                // progress 0.5 and i = 3, (2.5 + 3) % 7 = 5.5 truncates to 5. The result is always
                // in 0..6 for non-negative progress.
                val colorIndex = ((progress * 5 + i) % baseColors.size).toInt()
                // Overwrites the caller's paint color. The last character's color stays on
                // textPaint after return.
                textPaint.color = ColorUtils.toArgb(baseColors[colorIndex].value)

                drawTextSegment(
                    canvas,
                    drawReplacement,
                    line,
                    char,
                    x + textPaint.measureText(line, 0, i),
                    y + offset,
                    textPaint
                )
            }
        }
        "Type 2" -> {
            // Unlike "Typewriter", progress is clamped first, so values outside 0..1 show nothing
            // or the whole line.
            val textProgress = progress.coerceIn(0f, 1f)
            val visibleCharCount = (line.length * textProgress).toInt()
            // At progress 1 the segment equals the whole line and goes to drawReplacement. Shorter
            // prefixes are drawn with Canvas.drawText.
            if (visibleCharCount > 0) {
                drawTextSegment(
                    canvas,
                    drawReplacement,
                    line,
                    line.take(visibleCharCount),
                    x,
                    y,
                    textPaint
                )
            }
        }
        "Typewriter" -> {
            // Same reveal as "Type 2" but without clamping progress, plus a cursor.
            val visibleCharCount = (line.length * progress).toInt()
            if (visibleCharCount > 0) {
                drawTextSegment(
                    canvas,
                    drawReplacement,
                    line,
                    line.take(visibleCharCount),
                    x,
                    y,
                    textPaint
                )
            }
            // The cursor is drawn only while part of the line is still hidden, so it disappears
            // once the full line shows.
            if (visibleCharCount < line.length) {
                // The cursor sits right after the visible prefix, 2 pixels wide, and spans the
                // font's ascent to descent around the baseline. It uses the color argument rather
                // than the paint's color.
                val currentTextWidth = textPaint.measureText(line.take(visibleCharCount))
                val cursorX = x + currentTextWidth
                val cursorY = y + textPaint.fontMetrics.ascent
                val cursorBottom = y + textPaint.fontMetrics.descent
                val cursorPaint = Paint().apply { this.color = color }
                canvas.drawRect(cursorX, cursorY, cursorX + 2, cursorBottom, cursorPaint)
            }
        }
        "Flashy Side Flip 1" -> {
            var offsetX = x
            // One full flip cycle over progress 0..1, with the angle kept in 0..360 by the modulo.
            val angle = (progress * 360f) % 360f
            for (i in line.indices) {
                val char = line[i].toString()
                val charWidth = textPaint.measureText(char)
                // Moves the origin to the character's left edge on the baseline, so the scale
                // below pivots about the character's own center.
                canvas.withTranslation(offsetX, y) {
                    // The horizontal scale is cos(angle), clamped at 0. For angles from 90 to 270
                    // every character is squashed to zero width and nothing shows. At progress
                    // 0.125 (45 degrees) each character is drawn at about 0.707 of its width.
                    val scale = cos(Math.toRadians(angle.toDouble())).toFloat()
                    canvas.withScale(
                        sx = scale.coerceAtLeast(0f),
                        sy = 1f,
                        pivotX = charWidth / 2f,
                        pivotY = 0f
                    ) {
                        drawTextSegment(canvas, drawReplacement, line, char, 0f, 0f, textPaint)
                    }
                }
                offsetX += charWidth
            }
        }
        "Flashy Side Flip" -> {
            // Flips the whole line about its horizontal center rather than each character.
            val angle = (progress * 360f) % 360f
            val pivotX = x + textWidth / 2f
            val pivotY = y
            // Translating to the pivot, scaling about the origin and then translating back by the
            // pivot makes the scale act about (pivotX, pivotY). The order of these three steps
            // matters.
            canvas.withTranslation(pivotX, pivotY) {
                val scale = cos(Math.toRadians(angle.toDouble())).toFloat()
                // Between 90 and 270 degrees the width factor is made negative, so the text is
                // mirrored instead of vanishing. At progress 0.5 (180 degrees) the factor is -1
                // and the line shows full width, mirrored.
                if (angle in 90f..270f) {
                    canvas.scale(-kotlin.math.abs(scale), 1f, 0f, 0f)
                } else {
                    canvas.scale(kotlin.math.abs(scale), 1f, 0f, 0f)
                }
                canvas.translate(-pivotX, -pivotY)
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Orbit Rotate" -> {
            val letterCount = line.length
            // Returns from animateText itself, so an empty line draws nothing and avoids dividing
            // 360 by zero below.
            if (letterCount == 0) return
            val centerX = x + textWidth / 2f
            val centerY = y
            // The orbit radius is derived from the baseline position
            val orbitRadius = y / 1.5f
            val baseAngle = 360f * progress
            // Spreads the letters evenly around the circle. Four letters are placed 90 degrees
            // apart, and the whole ring turns one full revolution as progress goes 0..1.
            val angleStep = 360f / letterCount

            line.forEachIndexed { index, char ->
                val charStr = char.toString()
                val charWidth = textPaint.measureText(charStr)
                val angle = baseAngle + angleStep * index
                val radian = Math.toRadians(angle.toDouble())

                // Places each character center on a circle around (centerX, y). With y = 300 the
                // radius is 200, and at angle 0 the character center is at centerX + 200.
                val orbitX = centerX + orbitRadius * cos(radian)
                val orbitY = centerY + orbitRadius * sin(radian)

                val charX = orbitX.toFloat() - charWidth / 2f
                val charY = orbitY.toFloat()

                // The glyph is rotated by its orbit angle plus baseAngle, so the spin of each
                // glyph runs faster than the orbit itself.
                canvas.withRotation(angle + baseAngle, charX + charWidth / 2, charY) {
                    drawTextSegment(canvas, drawReplacement, line, charStr, charX, charY, textPaint)
                }
            }
        }
        "Color Switch 2" -> {
            val palette = Color2.Palette
            val baseColors = listOf(
                Color2.of(palette.second()),
                Color2.of(ColorUtils.Color(0xFFFFA500)),
                Color2.of(ColorUtils.Color(0xFF8B00FF)),
                Color2.of(Color2.warm),
                Color2.of(Color2.cool)
            )
            val totalChars = line.length
            // At least one character of a non-empty line always shows, even at progress 0. A
            // 10-character line at progress 0.01 shows 1. An empty line coerces into 0..0 and
            // shows nothing.
            val animatedChars = kotlin.math.ceil(totalChars * progress).toInt().coerceIn(minOf(1, totalChars), totalChars)
            var xPos = x
            for (index in 0 until animatedChars) {
                val char = line[index].toString()
                // Cycles through the five base colors. At progress 0.5 and index 2, (2 + 2) % 5 =
                // 4 selects the last one.
                val colorIndex = ((4 * progress + index) % baseColors.size).toInt()
                val charWidth = textPaint.measureText(char)
                val fillPaint = Paint().apply {
                    this.color = ColorUtils.toArgb(baseColors[colorIndex].value)
                    this.style = Paint.Style.FILL
                }
                // Each character gets a filled box spanning the font's full top-to-bottom extent
                // before its glyph is drawn over it, so the boxes tile into one strip.
                val fillTop = y + textPaint.fontMetrics.top
                val fillBottom = y + textPaint.fontMetrics.bottom
                canvas.drawRect(xPos, fillTop, xPos + charWidth, fillBottom, fillPaint)
                drawTextSegment(canvas, drawReplacement, line, char, xPos, y, textPaint)
                xPos += charWidth
            }
        }
        "Dissipate" -> {
            // Fades to fully transparent at progress 1. The drift and tilt below move it up and to
            // the right.
            textPaint.alpha = ((1f - progress) * 255).toInt()
            // This translation is applied directly, not in a saved state, so it stays on the
            // canvas after the draw.
            canvas.translate(progress * 5f, -progress * 5f)
            canvas.withRotation(interpolate(0f, -5f, progress), x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Heartbeat" -> {
            // Pulses to 1.3 times size at the midpoint and back to 1. At progress 0.25 the scale
            // is interpolate(1, 1.3, 0.5) = 1.15.
            val scale = if (progress < 0.5f) {
                interpolate(1f, 1.3f, progress * 2)
            } else {
                interpolate(1.3f, 1f, (progress - 0.5f) * 2)
            }
            canvas.withScale(scale, scale, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Wave In" -> {
            // Rises up to 15 pixels at the midpoint and returns to the baseline by the end.
            val offset = if (progress < 0.5f) {
                interpolate(0f, -15f, progress * 2)
            } else {
                interpolate(-15f, 0f, (progress - 0.5f) * 2)
            }
            canvas.withTranslation(0f, offset) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Rotate" -> {
            // One full clockwise turn about the line's baseline center over progress 0..1.
            val rotation = interpolate(0f, 360f, progress)
            canvas.withRotation(rotation, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Jump Left" -> {
            // Moves up to 30 pixels left at the midpoint and back. The translation stays on the
            // canvas after return.
            val offset = if (progress < 0.5f) {
                interpolate(0f, -30f, progress * 2)
            } else {
                interpolate(-30f, 0f, (progress - 0.5f) * 2)
            }
            canvas.translate(offset, 0f)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Jump Right" -> {
            // Mirror of "Jump Left": up to 30 pixels right at the midpoint and back.
            val offset = if (progress < 0.5f) {
                interpolate(0f, 30f, progress * 2)
            } else {
                interpolate(30f, 0f, (progress - 0.5f) * 2)
            }
            canvas.translate(offset, 0f)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Wipe in LR" -> {
            // The clip runs from textHeight above the baseline down to the baseline and widens
            // from x. Anything drawn below the baseline is cut off.
            canvas.withClip(x, y - textHeight, x + textWidth * progress, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Wipe in TB" -> {
            // The clip top is y - textHeight*progress. At progress 0 the region is empty, and at 1
            // it reaches textHeight above the baseline, so the text is revealed from the baseline
            // upward.
            canvas.withClip(x, y - textHeight + textHeight * (1f - progress), x + textWidth, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Reveal Right" -> {
            val revealWidth = textWidth * progress
            // Like "Wipe in LR", but the vertical extent comes from the paint's ascent and
            // descent, so the part below the baseline is included.
            canvas.withClip(x, y + textPaint.fontMetrics.ascent, x + revealWidth, y + textPaint.fontMetrics.descent) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Slide Down" -> {
            // Starts 50 pixels above the resting position and settles at progress 1. The
            // translation is left on the canvas.
            val offset = interpolate(-50f, 0f, progress)
            canvas.translate(0f, offset)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Slide Up" -> {
            // Starts 50 pixels below and settles at progress 1.
            val offset = interpolate(50f, 0f, progress)
            canvas.translate(0f, offset)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Drift Up" -> {
            // Moves steadily from 10 pixels down to 10 pixels up, passing the rest position at
            // progress 0.5.
            val offset = interpolate(10f, -10f, progress)
            canvas.translate(0f, offset)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Throw Out" -> {
            // The rise reaches its full 8 pixels at progress 1/1.2, about 0.83, and then holds.
            val offset = interpolate(0f, -8f, (progress * 1.2f).coerceIn(0f, 1f))
            // interpolate does not clamp, so the tilt follows 5*sin(2*pi*progress) through both
            // positive and negative angles.
            val rotation = interpolate(0f, 5f, sin(progress * 6.28f))
            val alpha = interpolate(1f, 0.4f, progress)
            // The width and height factors wobble a quarter cycle apart, by up to 5 percent, two
            // cycles over the animation.
            val sx = 1f + sin(12.56f * progress) * 0.05f
            val sy = 1f + cos(12.56f * progress) * 0.05f
            canvas.withTranslation(0f, offset) {
                canvas.withRotation(rotation, x + textWidth / 2, y) {
                    canvas.withScale(sx, sy, x + textWidth / 2, y) {
                        textPaint.alpha = (255 * alpha).toInt()
                        drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                    }
                }
            }
        }
        "Shout Out" -> {
            // Grows from half size to 1.2 times while fading in from 30 percent alpha. The scale
            // is applied directly to the canvas.
            val scale = interpolate(0.5f, 1.2f, progress)
            val alpha = interpolate(0.3f, 1.0f, progress)
            textPaint.alpha = (255 * alpha).toInt()
            canvas.scale(scale, scale, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Showing Right" -> {
            // Enters from 70 pixels to the left while alpha rises from 50 to 100 percent.
            val offsetX = interpolate(-70f, 0f, progress)
            val alpha = interpolate(0.5f, 1f, progress)
            textPaint.alpha = (255 * alpha).toInt()
            canvas.withTranslation(offsetX, 0f) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Jiggle" -> {
            val amplitude = 5f
            val frequency = 8
            // Four full vertical cycles of up to 5 pixels over progress 0..1.
            val offsetY = sin(progress * PI * frequency).toFloat() * amplitude
            canvas.withTranslation(0f, offsetY) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Bullet Screen" -> {
            // The doubled progress means the offset reaches -100 at progress 0.5 and keeps going
            // to -300 at progress 1, because interpolate extrapolates.
            val offset = interpolate(100f, -100f, (progress * 2f))
            canvas.translate(offset, 0f)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Saviors Arrival" -> {
            // Shrinks to 30 percent size and alpha, about the baseline center.
            val scale = interpolate(1f, 0.3f, progress)
            val alpha = interpolate(1f, 0.3f, progress)
            textPaint.alpha = (255 * alpha).toInt()
            canvas.scale(scale, scale, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Converge" -> {
            // The reverse of "Saviors Arrival": grows and fades in from 30 percent to full.
            val scale = interpolate(0.3f, 1f, progress)
            val alpha = interpolate(0.3f, 1f, progress)
            textPaint.alpha = (255 * alpha).toInt()
            canvas.scale(scale, scale, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Dissolve Up" -> {
            textPaint.alpha = ((1f - progress) * 255).toInt()
            // Rises up to 15 pixels while fading out entirely.
            val offsetY = -progress * 15f
            canvas.translate(0f, offsetY)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Pop Up" -> {
            // Overshoots to 1.1 times size at progress 0.7 and then settles to 1. At progress 0.35
            // the scale is interpolate(0.5, 1.1, 0.5) = 0.8.
            val scale = if (progress < 0.7f) {
                interpolate(0.5f, 1.1f, progress / 0.7f)
            } else {
                interpolate(1.1f, 1f, (progress - 0.7f) / 0.3f)
            }
            canvas.withScale(scale, scale, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "File In" -> {
            // Rises 30 pixels into place while fading in from 30 percent alpha.
            val offsetY = interpolate(30f, 0f, progress)
            val alpha = interpolate(0.3f, 1f, progress)
            textPaint.alpha = (255 * alpha).toInt()
            canvas.translate(0f, offsetY)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Wavy Bounce" -> {
            val amplitude = 10f
            // One full cycle. The vertical offset and the scale share a phase, so at progress 0.25
            // the text is 10 pixels down and 1.1 times size.
            val phase = 2f * PI * progress
            val offsetY = sin(phase).toFloat() * amplitude
            val scale = 1f + sin(phase).toFloat() * 0.1f
            canvas.withTranslation(0f, offsetY) {
                canvas.withScale(scale, scale, x + textWidth / 2, y) {
                    drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                }
            }
        }
        "Fly and Jump" -> {
            val flyProgress = progress.coerceIn(0f, 0.4f)
            val jumpProgress = progress.coerceIn(0.2f, 0.6f)
            val startY = 50f
            val peakY = -30f
            val endY = 0f
            // Travels from 50 pixels below to 30 above by progress 0.7, then falls back to rest.
            // At progress 0.35 the offset is 50 - 80*0.5 = 10.
            val offsetY = if (progress < 0.7f) {
                interpolate(startY, peakY, progress / 0.7f)
            } else {
                interpolate(peakY, endY, (progress - 0.7f) / 0.3f)
            }
            // jumpProgress is clamped to 0.2..0.6, so this argument runs from 0 to 1 and is
            // flat outside that window.
            val alpha = interpolate(0f, 1f, (jumpProgress - 0.2f) / 0.4f)
            textPaint.alpha = (255 * alpha).toInt()
            canvas.withTranslation(0f, offsetY) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Glitch In" -> {
            val randomOffset = 10f
            // While progress is under 0.3, each frame draws a new random offset of up to 5 pixels
            // in each direction. The same value is used for x and y, so the shift is diagonal.
            val offset = if (progress < 0.3f) (Random.nextFloat() - 0.5f) * randomOffset else 0f
            canvas.withTranslation(offset, offset) {
                // A new random alpha each frame during the same early window, then fully opaque.
                val alpha = if (progress < 0.3f) (255 * Random.nextFloat()).toInt() else 255
                textPaint.alpha = alpha
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Knock Out" -> {
            // The outer saved state has no transform of its own. The scale is undone by withScale,
            // and the alpha set on the paint stays changed regardless.
            canvas.withSavedState {
                textPaint.alpha = ((1f - progress) * 255).toInt()
                val scale = interpolate(1f, 0.7f, progress)
                canvas.withScale(scale, scale, x + textWidth / 2, y) {
                    drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                }
            }
        }
        "Zoom Out 2" -> {
            // Grows from 30 to 90 percent size and never reaches full size.
            val scale = interpolate(0.3f, 0.9f, progress)
            canvas.withScale(scale, scale, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Wave Bounce" -> {
            // Same curve as "Wave In": up 15 pixels at the midpoint and back.
            val offset = if (progress < 0.5f) {
                interpolate(0f, -15f, progress * 2)
            } else {
                interpolate(-15f, 0f, (progress - 0.5f) * 2)
            }
            canvas.withTranslation(0f, offset) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Hollow Out" -> {
            // Fades to 30 percent alpha while shrinking to 80 percent, and the scale is left on
            // the canvas.
            textPaint.alpha = interpolate(1f, 0.3f, progress).let { (it * 255).toInt() }
            val scale = interpolate(1f, 0.8f, progress)
            canvas.scale(scale, scale, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Blur" -> {
            // t follows sin(pi*progress), so the effect peaks at progress 0.5 with a 60-pixel
            // shadow radius and 60 percent alpha, and is back at zero blur by progress 1.
            val t = sin(progress * PI).toFloat()
            val blurRadius = interpolate(0f, 60f, t)
            val alpha = interpolate(1f, 0.6f, t)
            textPaint.apply {
                isAntiAlias = true
                this.alpha = (255 * alpha).toInt()
                // The shadow layer stays set on the caller's paint after this frame, so later
                // draws with it also carry the shadow.
                setShadowLayer(blurRadius, 0f, 0f, 0xFF888888.toInt())
            }
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Spin In" -> {
            val rotation = interpolate(0f, 360f, progress)
            canvas.withRotation(rotation, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Turn Horizontal" -> {
            // Canvas.rotate turns in the screen plane, so this is a half turn about the baseline
            // center rather than a flip.
            val rotationY = interpolate(0f, 180f, progress)
            canvas.withRotation(rotationY, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Fade Out" -> {
            // Linear fade from opaque at progress 0 to transparent at 1.
            textPaint.alpha = ((1f - progress) * 255).toInt()
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Shining Out" -> {
            canvas.withSavedState {
                textPaint.alpha = ((1f - progress) * 255).toInt()
                // The scale and the tilt share a pivot. At progress 1 the text is 1.2 times size,
                // tilted 10 degrees and fully transparent.
                val scale = 1f + (progress * 0.2f)
                canvas.withScale(scale, scale, x + textWidth / 2, y) {
                    val rotation = interpolate(0f, 10f, progress)
                    canvas.withRotation(rotation, x + textWidth / 2, y) {
                        drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                    }
                }
            }
        }
        "Merging Shadows Out" -> {
            canvas.withSavedState {
                textPaint.alpha = (255 * interpolate(1f, 0.3f, progress)).toInt()
                // Grows to 1.2 times while fading to 30 percent alpha.
                val scale = 1f + (0.2f * progress)
                canvas.withScale(scale, scale, x + textWidth / 2, y) {
                    drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                }
            }
        }
        "Ease Out Right" -> {
            val t = 1f - progress
            // Ease-out quadratic: most of the movement happens early. At progress 0.5, 1 - 0.25 =
            // 0.75 gives an offset of -45 pixels, and at progress 1 the full -60.
            val easeOutQuadOffset = 1f - t * t
            val finalOffsetX = easeOutQuadOffset * -60f
            textPaint.alpha = (255 * interpolate(0.3f, 1f, progress)).toInt()

            // The saved state here also undoes the direct translate on the next line.
            canvas.withSavedState {
                canvas.translate(finalOffsetX, 0f)
                canvas.withScale(
                    interpolate(0.9f, 1f, progress),
                    interpolate(0.9f, 1f, progress),
                    x + textWidth / 2,
                    y
                ) {
                    drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                }
            }
        }
        "Gushing" -> {
            // Grows to 1.5 times about the baseline center, and the scale is left on the canvas.
            val scaleFactor = interpolate(1f, 1.5f, progress)
            canvas.scale(scaleFactor, scaleFactor, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Roll Out" -> {
            val rotation = interpolate(0f, 360f, progress)
            canvas.withRotation(rotation, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Spin In 2" -> {
            val rotation = interpolate(0f, 360f, progress)
            canvas.withRotation(rotation, x + textWidth / 2, y) {
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Color Text" -> {
            val palette = Color2.Palette
            // The blend between the first and fourth palette entries is driven by progress, and
            // the result replaces the caller's paint color.
            val colorBlend = ColorUtils.blend(progress, palette.first(), palette.fourth())
            textPaint.color = ColorUtils.toArgb(colorBlend)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Color Bg" -> {
            val palette = Color2.Palette
            val bgColor = ColorUtils.blend(progress, palette.first(), palette.fourth())

            // Shadows the textWidth parameter with the measured width of the line.
            val textWidth = textPaint.measureText(line)
            val bgPaint = Paint().apply {
                this.color = ColorUtils.toArgb(bgColor)
                this.style = Paint.Style.FILL
            }

            val left = x
            val right = x + textWidth
            // The box spans the font's full top and bottom metrics around the baseline, so it
            // covers any glyph of this paint.
            val top = y + textPaint.fontMetrics.top
            val bottom = y + textPaint.fontMetrics.bottom

            canvas.drawRect(left, top, right, bottom, bgPaint)

            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Color Bg 1" -> {
            val palette = Color2.Palette
            val bgColor = ColorUtils.blend(progress, palette.first(), palette.fourth())

            val textWidth = textPaint.measureText(line)

            // Expands the box by 2 pixels on every side beyond the font extent.
            val padding = 2f
            val left = x - padding
            val right = x + textWidth + padding
            val top = y + textPaint.fontMetrics.top - padding
            val bottom = y + textPaint.fontMetrics.bottom + padding

            val rectF = RectF(left, top, right, bottom)

            canvas.withSavedState {
                val bgPaint = Paint().apply {
                    this.color = ColorUtils.toArgb(bgColor)
                    this.style = Paint.Style.FILL
                }
                canvas.drawRect(rectF, bgPaint)

                // Restores the caller's color on the paint, which earlier frames or branches may
                // have changed.
                textPaint.color = color
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Color Switch 1" -> {
            val palette = Color2.Palette
            val baseColors = listOf(
                Color2.of(palette.first()),
                Color2.of(ColorUtils.Color(0xFFFFA500)),
                Color2.of(palette.second()),
                Color2.of(palette.third()),
                Color2.of(palette.fourth()),
                Color2.of(ColorUtils.Color(0xFF4B0082)),
                Color2.of(ColorUtils.Color(0xFF8B00FF))
            )
            val totalChars = line.length
            // Reveals with round-up like "Color Switch 2", but with seven colors and no background
            // boxes.
            val animatedChars = kotlin.math.ceil(progress * totalChars).toInt().coerceIn(minOf(1, totalChars), totalChars)
            var xPos = x
            for (index in 0 until animatedChars) {
                val char = line[index].toString()
                val colorIndex = ((progress * 5 + index) % baseColors.size).toInt()
                textPaint.color = ColorUtils.toArgb(baseColors[colorIndex].value)
                drawTextSegment(canvas, drawReplacement, line, char, xPos, y, textPaint)
                // Advances by each character's own width, while "Color Switch Better" positions by
                // the width of the prefix.
                xPos += textPaint.measureText(char)
            }
        }
        "Sliding Drop" -> {
            canvas.withSavedState {
                textPaint.alpha = (255 * interpolate(1f, 0.3f, progress)).toInt()
                val offsetY = progress * 15f
                canvas.translate(0f, offsetY)
                drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
            }
        }
        "Showtime Flicker" -> {
            // Dims to 30 percent alpha at the midpoint and returns to full by the end.
            val on = if (progress < 0.5f) {
                interpolate(1f, 0.3f, progress * 2)
            } else {
                interpolate(0.3f, 1f, (progress - 0.5f) * 2)
            }
            textPaint.alpha = (255 * on).toInt()
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Color Switch Better" -> {
            val palette = Color2.Palette
            val baseColors = listOf(
                Color2.of(palette.first()),
                Color2.of(ColorUtils.Color(0xFFFFA500)),
                Color2.of(palette.second()),
                Color2.of(palette.third()),
                Color2.of(palette.fourth()),
                Color2.of(ColorUtils.Color(0xFF4B0082)),
                Color2.of(ColorUtils.Color(0xFF8B00FF))
            )
            val totalChars = line.length
            // Truncates instead of rounding up, so nothing is drawn until progress reaches
            // 1/length.
            val animatedChars = (totalChars * progress).toInt()
            for (index in 0 until animatedChars) {
                val char = line[index].toString()
                val colorIndex = ((progress * 5 + index) % baseColors.size).toInt()
                textPaint.color = ColorUtils.toArgb(baseColors[colorIndex].value)
                // Positions each character by the width of the line prefix before it, so the
                // layout matches the whole string.
                drawTextSegment(canvas, drawReplacement, line, char, x + textPaint.measureText(line, 0, index), y, textPaint)
            }
        }
        "Hungry Whirlpool Left", "Hungry Whirlpool" -> {
            canvas.withSavedState {
                textPaint.alpha = (255 * interpolate(1f, 0.3f, progress)).toInt()
                // Both styles share this branch. The left variant turns to -15 degrees and the
                // other to 15, while both fade to 30 percent alpha and shrink to 85 percent.
                val offsetRotation = interpolate(0f, if (style == "Hungry Whirlpool Left") -15f else 15f, progress)
                val offsetScale = interpolate(1f, 0.85f, progress)
                canvas.withRotation(offsetRotation, x + textWidth / 2, y) {
                    canvas.withScale(offsetScale, offsetScale, x + textWidth / 2, y) {
                        drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
                    }
                }
            }
        }
        "Doodle" -> {
            // interpolate does not clamp, so with sin in -1..1 the tilt spans -24 to 8 degrees. At
            // progress 0.25 it is 8 degrees. The rotation is applied directly and persists.
            val wobble = interpolate(-8f, 8f, sin((progress * 6.28f)))
            textPaint.alpha = (255 * interpolate(0.5f, 1f, progress)).toInt()
            canvas.rotate(wobble, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Wave 3" -> {
            // Same curve as "Wave In", but the translation is applied directly to the canvas.
            val offset = if (progress < 0.5f) {
                interpolate(0f, -15f, progress * 2)
            } else {
                interpolate(-15f, 0f, (progress - 0.5f) * 2)
            }
            canvas.translate(0f, offset)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Blocks" -> {
            // Grows from 60 percent size and 40 percent alpha to full, with the scale left on the
            // canvas.
            val scale = interpolate(0.6f, 1f, progress)
            textPaint.alpha = (255 * interpolate(0.4f, 1f, progress)).toInt()
            canvas.scale(scale, scale, x + textWidth / 2, y)
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
        "Donut" -> {
            val quality = 2f
            val numWaves = 3
            val charSpacing = 8f
            val fullRotation = 360f

            // The arc a line occupies on the ring, in degrees: each character sits 8 degrees after
            // the last, so 4 characters span 32.
            val donutWidth = line.length * charSpacing
            val totalAngle = fullRotation * progress
            // Maps sin of two full cycles into 0..1, so the ring radius below breathes between 90
            // and 150 pixels twice per run.
            val t = (sin(progress * quality * 3.1415927f) + 1f) / 2f

            val centerX = x + textWidth / 2f
            val centerY = y

            canvas.withSavedState {
                canvas.rotate(5f, centerX, centerY)
                for (wave in 0 until numWaves) {
                    val radius = interpolate(90f, 150f, t).toDouble()
                    // The three copies start 120 degrees apart, turn with progress, and are
                    // centered on their start angle. For a 4-character line at progress 0, copy 1
                    // starts at 120 - 16 = 104 degrees.
                    var angleDeg = (fullRotation / numWaves * wave + totalAngle) % 360f - donutWidth / 2f

                    line.forEach { c ->
                        val angleRad = Math.toRadians(angleDeg.toDouble())

                        // Copies the caller's paint, so the size, shadow and 80 percent alpha set
                        // here do not change textPaint.
                        val newPaint = Paint(textPaint).apply {
                            this.color = color
                            textSize = 14f * quality
                            setShadowLayer(8f, 0f, 0f, color)
                            this.alpha = (255 * 0.8f).toInt().coerceIn(0, 255)
                        }

                        val charX = (radius * cos(angleRad) + centerX).toFloat()
                        val charY = (radius * sin(angleRad) + centerY).toFloat()

                        // Turns each glyph 90 degrees past its position angle, so it lies along
                        // the ring.
                        canvas.withRotation(angleDeg + 90f, charX, charY) {
                            val charWidth = newPaint.measureText(c.toString())
                            drawTextSegment(
                                canvas,
                                drawReplacement,
                                line,
                                c.toString(),
                                charX - charWidth / quality,
                                charY - newPaint.fontMetrics.ascent / quality,
                                newPaint
                            )
                        }

                        angleDeg += charSpacing
                    }
                }
                canvas.restore()
            }
        }
        else -> {
            // A null or unknown style draws the line unchanged.
            drawTextSegment(canvas, drawReplacement, line, line, x, y, textPaint)
        }
    }
}

/**
 * restoreToCount in finally puts the canvas back to the depth it had before the block, even if the
 * block throws. Because the function is inline, a return inside the block leaves the enclosing
 * function and still runs the finally.
 */
inline fun Canvas.withSavedState(block: () -> Unit) {
    val saved = this.save()
    try { block() } finally { this.restoreToCount(saved) }
}

/**
 * Each helper below applies its transform inside withSavedState, so the change is undone once its
 * block finishes, and nesting helpers composes their transforms.
 */
inline fun Canvas.withTranslation(dx: Float, dy: Float, block: () -> Unit) {
    withSavedState {
        translate(dx, dy)
        block()
    }
}

inline fun Canvas.withRotation(degrees: Float, pivotX: Float, pivotY: Float, block: () -> Unit) {
    withSavedState {
        rotate(degrees, pivotX, pivotY)
        block()
    }
}

inline fun Canvas.withScale(sx: Float, sy: Float, pivotX: Float, pivotY: Float, block: () -> Unit) {
    withSavedState {
        scale(sx, sy, pivotX, pivotY)
        block()
    }
}

/**
 * Later drawing is limited to the rectangle only until the block ends.
 */
inline fun Canvas.withClip(left: Float, top: Float, right: Float, bottom: Float, block: () -> Unit) {
    withSavedState {
        clipRect(left, top, right, bottom)
        block()
    }
}

/**
 * Chooses the draw path by comparing text: only a segment equal to the whole originalText reaches
 * drawOverride, and anything else is drawn with Canvas.drawText at (x, y). A per-character segment
 * therefore uses the override when the line is a single character.
 */
fun drawTextSegment(
    canvas: Canvas,
    drawOverride: (text: String, x: Float, y: Float, paint: Paint) -> Unit,
    originalText: String,
    segment: String,
    x: Float,
    y: Float,
    paint: Paint
) {
    if (segment == originalText) {
        drawOverride(segment, x, y, paint)
    } else {
        canvas.drawText(segment, x, y, paint)
    }
}

// Helper interpolate function for Float
fun interpolate(start: Float, end: Float, progress: Float): Float {
    // Linear and unclamped: interpolate(0.5, 1, 0.5) = 0.75, and a progress outside 0..1 gives a
    // value outside start..end.
    return (end - start) * progress + start
}
