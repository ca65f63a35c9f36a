/*
 * Turns a named text animation into a Compose Modifier. loopingTextAnimation picks a progress
 * value between 0 and 1, which is pinned, played once or repeating, and maps it through a per-name
 * formula to offsets, scales, rotations, alpha or custom glyph drawing. The presets list gives
 * each name an IN, OUT or LOOP category, and LOOP entries always use the repeating clock unless
 * progress is pinned. The global playedOnce flag is part of every layer's restart key, so flipping
 * it resets all layers at once. cursorPosition places the typewriter cursor, and the two ring
 * helpers lay out per-character TextLayoutResults along circular paths for the donut styles.
 */
package app.animation

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import java.util.Random
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

// Shared by all text layers; changing it restarts their animations.
val playedOnce: MutableState<Boolean> = mutableStateOf(false)

/**
 * Catalogue of selectable animations, grouped IN, OUT, then LOOP; loopingTextAnimation matches on
 * the exact name string here to decide loop mode, so a name that appears only in its when branches
 * is treated as not looping.
 */
val presets: List<TextAnimationModel> = listOf(
    // In animations
    TextAnimationModel("Type 2", AnimationCategory.IN),
    TextAnimationModel("Typewriter", AnimationCategory.IN),
    TextAnimationModel("Zoom In", AnimationCategory.IN),
    TextAnimationModel("Pop Up", AnimationCategory.IN),
    TextAnimationModel("Wave In", AnimationCategory.IN),
    TextAnimationModel("Showing Right", AnimationCategory.IN),
    TextAnimationModel("Slide Right", AnimationCategory.IN),
    TextAnimationModel("Slide Up", AnimationCategory.IN),
    TextAnimationModel("Slide Left", AnimationCategory.IN),
    TextAnimationModel("Slide Down", AnimationCategory.IN),
    TextAnimationModel("Spin In", AnimationCategory.IN),
    TextAnimationModel("Saviors Arrival", AnimationCategory.IN),
    TextAnimationModel("Converge", AnimationCategory.IN),
    TextAnimationModel("Fly and Jump", AnimationCategory.IN),
    // Out animations
    TextAnimationModel("Throw Out", AnimationCategory.OUT),
    TextAnimationModel("Zoom Out 2", AnimationCategory.OUT),
    TextAnimationModel("Fade Out", AnimationCategory.OUT),
    TextAnimationModel("Zoom Out", AnimationCategory.OUT),
    TextAnimationModel("Jump Right", AnimationCategory.OUT),
    TextAnimationModel("Jump Left", AnimationCategory.OUT),
    TextAnimationModel("Hollow Out", AnimationCategory.OUT),
    TextAnimationModel("Shake", AnimationCategory.OUT),
    TextAnimationModel("Hungry Whirlpool", AnimationCategory.OUT),
    TextAnimationModel("Hungry Whirlpool Left", AnimationCategory.OUT),
    TextAnimationModel("Ease Out Right", AnimationCategory.OUT),
    TextAnimationModel("Roll Out", AnimationCategory.OUT),
    TextAnimationModel("Trail", AnimationCategory.OUT),
    TextAnimationModel("Dissolve Up", AnimationCategory.OUT),
    TextAnimationModel("Merging Shadows Out", AnimationCategory.OUT),
    TextAnimationModel("Sliding Drop", AnimationCategory.OUT),
    TextAnimationModel("Shining Out", AnimationCategory.OUT),
    TextAnimationModel("Knock Out", AnimationCategory.OUT),
    TextAnimationModel("Turn Horizontal", AnimationCategory.OUT),
    TextAnimationModel("Dissipate", AnimationCategory.OUT),
    TextAnimationModel("Blur", AnimationCategory.OUT),
    // Loop animations
    TextAnimationModel("Rotate", AnimationCategory.LOOP),
    TextAnimationModel("Bullet Screen", AnimationCategory.LOOP),
    TextAnimationModel("Orbit", AnimationCategory.LOOP),
    TextAnimationModel("Color Text", AnimationCategory.LOOP),
    TextAnimationModel("Color Bg", AnimationCategory.LOOP),
    TextAnimationModel("Color Switch 1", AnimationCategory.LOOP),
    TextAnimationModel("Color Switch 2", AnimationCategory.LOOP),
    TextAnimationModel("Wavy Falls", AnimationCategory.LOOP),
    TextAnimationModel("Heartbeat", AnimationCategory.LOOP),
    TextAnimationModel("Gushing", AnimationCategory.LOOP),
    TextAnimationModel("Wobble", AnimationCategory.LOOP),
    TextAnimationModel("Drift Up", AnimationCategory.LOOP),
    TextAnimationModel("File In", AnimationCategory.LOOP),
    TextAnimationModel("Shout Out", AnimationCategory.LOOP),
    TextAnimationModel("Showtime Flicker", AnimationCategory.LOOP),
    TextAnimationModel("Blocks", AnimationCategory.LOOP),
    TextAnimationModel("Doodle", AnimationCategory.LOOP),
    TextAnimationModel("Flashy Side Flip", AnimationCategory.LOOP),
    TextAnimationModel("Flashy Side Flip 1", AnimationCategory.LOOP)
)

/**
 * Converts a character index into text split into [lines] to a (line, column) pair.
 * The separator after each line counts as one character.
 */
fun cursorPosition(charIndex: Int, lines: List<String>): Pair<Int, Int> {
    var remaining = charIndex
    var line = 0
    var column = 0
    // Zero or negative charIndex skips the loop and yields (0, 0).
    while (line < lines.size && remaining > 0) {
        val length = lines[line].length
        // Strictly greater, so an index equal to the line length stays on that line at its end:
        // charIndex 2 on ["ab","cde"] gives (0, 2), while charIndex 3 moves to (1, 0).
        if (remaining > length) {
            remaining -= length + 1
            line++
            column = 0
        } else {
            column = remaining
            remaining = 0
        }
    }
    // An index past the end leaves line at lines.size; it is clamped back to the last line, and
    // lineLength falls to 0, so the column becomes 0. For ["ab","cde"] and charIndex 10 the result
    // is (1, 0).
    val lineIndex = minOf(line, lines.size - 1)
    val lineLength = if (line < lines.size) lines[line].length else 0
    return lineIndex to minOf(column, lineLength)
}

/**
 * Animates a text layer with the preset named [animationName].
 * [progressOverride], when set, pins the animation to that progress.
 */
@Composable
fun Modifier.loopingTextAnimation(
    text: String?,
    fillColor: Color,
    animationName: String?,
    durationMs: Int,
    isPlaying: Boolean = true,
    loopDurationMs: Int = 0,
    progressOverride: Float? = null,
): Modifier {
    // Durations under 100 ms are raised to 100, so a zero or negative duration still gives a valid
    // tween.
    val safeDuration = durationMs.coerceAtLeast(100)
    // Everything inside is keyed, so a change to the name, duration, text, loop duration or the
    // global playedOnce flag discards the remembered state and transitions and starts the
    // animation again from 0. progressOverride and isPlaying are not keys.
    return key(animationName, safeDuration, playedOnce.value, text, loopDurationMs) {
        // Falls back to the animation name and then to an empty string, so per-character branches
        // always have text to lay out.
        val displayText = text ?: animationName ?: ""
        // Drives the one-shot path: it starts false so the tween targets 0, then flips to true to
        // make the tween run to 1.
        var didPlayOnce by remember { mutableStateOf(false) }

        // False for a null name or any name not listed in presets as LOOP.
        val isLoopMode = animationName != null &&
            presets.any { it.name == animationName && it.category == AnimationCategory.LOOP }

        // For a non-loop layer that has not yet been played globally, this runs after the first
        // composition and sets didPlayOnce, which retargets the one-shot tween from 0 to 1 and
        // starts it.
        LaunchedEffect(isLoopMode, playedOnce.value, text, animationName, safeDuration) {
            if (!isLoopMode && !playedOnce.value) didPlayOnce = true
        }

        // Three progress sources: a pinned value used as given, a single eased 0→1 tween for a
        // paused non-loop layer before playedOnce is set, and otherwise an endless 0→1 sawtooth
        // that restarts every safeDuration ms.
        val progress by if (progressOverride != null) {
            rememberUpdatedState(progressOverride)
        } else if (!isLoopMode && !playedOnce.value && !isPlaying) {
            animateFloatAsState(
                targetValue = if (didPlayOnce) 1f else 0f,
                animationSpec = tween(safeDuration, easing = EaseInOut),
                label = "anim_once",
                finishedListener = { didPlayOnce = true }
            )
        } else {
            rememberInfiniteTransition(label = "loop_anim").animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(safeDuration, easing = EaseInOut), RepeatMode.Restart),
                label = "anim_loop"
            )
        }

        // Starts empty; names with no branch fall to else and leave it empty, so the receiver is
        // returned with nothing added.
        var modifier: Modifier = Modifier
        when (animationName) {
            "Heartbeat" -> {
                // Triangle wave in scale: it rises from 1 to 1.3 over the first half and returns
                // to 1. At progress 0.25 the scale is 0.25 × 2 × 0.3 + 1 = 1.15.
                val scale = if (progress < 0.5f) {
                    progress * 2 * (1.3f - 1f) + 1f
                } else {
                    (progress - 0.5f) * 2 * (1f - 1.3f) + 1.3f
                }
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
            }

            "Showing Right" -> {
                // Slides in from 70 dp to the left while alpha rises from 0.5 to 1.
                val offsetX = progress * 70f - 70f
                val alpha = progress * 0.5f + 0.5f
                modifier = Modifier.offset(x = offsetX.dp).graphicsLayer(alpha = alpha)
            }

            "Flashy Side Flip 1" -> {
                // Draws every glyph itself with an Android Paint instead of the composed text,
                // revealing one character at a time with a flip.
                val lines = displayText.split('\n')
                // Counts characters plus one separator between lines: ["ab","cde"] gives 2 + 5 - 1
                // = 6. Empty text gives 0, which is raised to 1.
                val totalChars = (lines.size + lines.sumOf { it.length } - 1).coerceAtLeast(1)
                val revealed = progress.coerceIn(0f, 1f) * totalChars
                modifier = Modifier.drawWithContent {
                    // Splits the layer height evenly among lines; glyphs are sized at 80% of a
                    // line and sit on a baseline 80% down it.
                    val lineHeight = size.height / lines.size
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = fillColor.toArgb()
                        textSize = lineHeight * 0.8f
                    }
                    var charIndex = 0
                    lines.forEachIndexed { row, line ->
                        val baseline = lineHeight * row + lineHeight * 0.8f
                        var x = 0f
                        line.forEach { ch ->
                            val glyph = ch.toString()
                            val glyphWidth = paint.measureText(glyph)
                            // Once progress reaches 1 every glyph is drawn, whatever the revealed
                            // count.
                            if (charIndex < revealed || progress >= 1f) {
                                // Each glyph flips around its vertical axis while it appears
                                val flip = cos((1f - (revealed - charIndex).coerceIn(0f, 1f)) * PI).toFloat()
                                // Scales about the glyph's horizontal centre on the baseline, so
                                // it flips in place rather than about the line start.
                                scale(flip, 1f, Offset(x + glyphWidth / 2f, baseline)) {
                                    drawContext.canvas.nativeCanvas.drawText(glyph, x, baseline, paint)
                                }
                            }
                            // Advances by measured width whether or not the glyph was drawn, so
                            // revealed glyphs keep their final positions.
                            x += glyphWidth
                            charIndex++
                        }
                        // Counts the line separator so charIndex stays aligned with totalChars and
                        // with the typewriter indexing.
                        charIndex++
                    }
                }
            }

            "Dissipate" -> {
                // Fades out while drifting 5 dp right and 5 dp up and tilting to -5 degrees.
                val alpha = 1f - progress
                val driftX = progress * 5f
                val driftY = -(progress * 5f)
                modifier = Modifier
                    .graphicsLayer(alpha = alpha, rotationZ = progress * -5f)
                    .offset(x = driftX.dp, y = driftY.dp)
            }

            "Pop Up" -> {
                // Grows from 0.5 to 1.1 over the first 70% of progress, then settles back to 1. At
                // 0.35 the scale is 0.5 × 0.6 + 0.5 = 0.8; at 0.7 it is 1.1.
                val scale = if (progress < 0.7f) {
                    progress / 0.7f * 0.6f + 0.5f
                } else {
                    (progress - 0.7f) / 0.3f * (1f - 1.1f) + 1.1f
                }
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, transformOrigin = TransformOrigin.Center)
            }

            "Wave Bounce", "Wave 3" -> {
                // Rises to -15 dp at half progress and returns to 0 by the end.
                val offsetY = if (progress < 0.5f) progress * 2 * -15f else (progress - 0.5f) * 2 * 15f - 15f
                modifier = Modifier.offset(y = offsetY.dp)
            }

            "Rotate" -> modifier = Modifier.graphicsLayer(rotationZ = progress * 360f)

            "Type 2" -> {
                // Reveals the composed text by clipping each line to a growing width, one line
                // after another.
                val lines = displayText.split('\n')
                val totalChars = (lines.size + lines.sumOf { it.length } - 1).coerceAtLeast(1)
                val fraction = progress.coerceIn(0f, 1f)
                val revealed = totalChars * fraction
                modifier = Modifier.drawWithContent {
                    // A paused layer at full progress draws its content unclipped.
                    if (fraction >= 1f && !isPlaying) {
                        drawContent()
                    } else {
                        val lineHeight = size.height / lines.size
                        var remaining = revealed
                        lines.forEachIndexed { row, line ->
                            val visible = (remaining / line.length.coerceAtLeast(1)).coerceIn(0f, 1f)
                            // The clip width is proportional to the character count, not to
                            // measured glyph widths.
                            clipRect(0f, lineHeight * row, size.width * visible, lineHeight * (row + 1)) {
                                this@drawWithContent.drawContent()
                            }
                            // Subtracts the line and its separator; negative remaining clamps
                            // later lines to zero width.
                            remaining -= line.length + 1
                        }
                    }
                }.width(IntrinsicSize.Max)
            }

            "Wobble" -> {
                // Rocks between -10 and 10 degrees: -10 at 0, 10 at half progress, back to -10 at
                // 1.
                val rotation = if (progress < 0.5f) progress * 2 * 20f - 10f else (progress - 0.5f) * 2 * -20f + 10f
                modifier = Modifier.graphicsLayer(rotationZ = rotation)
            }

            "Jump Left" -> {
                // Hops 30 dp left at half progress and comes back to 0.
                val offsetX = if (progress < 0.5f) progress * 2 * -30f else (progress - 0.5f) * 2 * 30f - 30f
                modifier = Modifier.offset(x = offsetX.dp)
            }

            "Turn Horizontal" -> modifier = Modifier.graphicsLayer(rotationZ = progress * 180f)

            "Bullet Screen" -> modifier = Modifier.offset(x = (progress * -200f + 100f).dp)

            "Color Switch 1" -> {
                // Length is raised to at least 1 so the step count has a nonzero base for empty
                // text.
                val count = displayText.length.coerceAtLeast(1)
                val colors = listOf(Color.Red, Color.Green, Color.Blue, Color.Magenta, Color.Cyan)
                // drawContent is not called, so only these paint-drawn glyphs appear, all on a
                // single line with the baseline at 80% of the height.
                modifier = Modifier.drawWithContent {
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = size.height * 0.8f
                    }
                    // Shifts the palette by one position each time progress passes another
                    // 1/count. For three characters at progress 0.5 the step is 1, so index 0
                    // takes Green.
                    val step = (progress * count).toInt()
                    var x = 0f
                    displayText.forEachIndexed { index, ch ->
                        val glyph = ch.toString()
                        // mod keeps the index non-negative; the colours move towards lower indices
                        // as step grows.
                        paint.color = colors[(index + step).mod(colors.size)].toArgb()
                        drawContext.canvas.nativeCanvas.drawText(glyph, x, size.height * 0.8f, paint)
                        x += paint.measureText(glyph)
                    }
                }
            }

            "Color Switch 2" -> {
                val count = displayText.length.coerceAtLeast(1)
                val colors = listOf(Color.Yellow, Color(0xFFFFA500), Color(0xFF8B00FF), Color.White, Color.Gray)
                modifier = Modifier.drawWithContent {
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = size.height * 0.8f
                    }
                    val step = (progress * count).toInt()
                    var x = 0f
                    displayText.forEachIndexed { index, ch ->
                        val glyph = ch.toString()
                        // Subtracting index makes the pattern run the other way from Color Switch
                        // 1; with step 0 and index 1, (-1).mod(5) = 4 selects Gray.
                        paint.color = colors[(step - index).mod(colors.size)].toArgb()
                        drawContext.canvas.nativeCanvas.drawText(glyph, x, size.height * 0.8f, paint)
                        x += paint.measureText(glyph)
                    }
                }
            }

            "Wave In" -> {
                // Same curve as the wave branches above: up to -15 dp at half progress, back to 0.
                val offsetY = if (progress < 0.5f) progress * 2 * -15f else (progress - 0.5f) * 2 * 15f - 15f
                modifier = Modifier.offset(y = offsetY.dp)
            }

            "Fly and Jump" -> {
                // Tips up from -90 degrees about the X axis to flat over the first 40% of
                // progress, then stays flat.
                val rotationX = progress.coerceIn(0f, 0.4f) / 0.4f * 90f - 90f
                // Moves from 50 dp below to 30 dp above by 70% progress, then drops back to 0;
                // both pieces give -30 at 0.7, so the path has no jump.
                val offsetY = if (progress < 0.7f) {
                    progress / 0.7f * -80f + 50f
                } else {
                    (progress - 0.7f) / 0.3f * 30f - 30f
                }
                // Invisible until 20% progress, then alpha rises linearly to full at 60%.
                modifier = Modifier
                    .graphicsLayer(alpha = (progress.coerceIn(0.2f, 0.6f) - 0.2f) / 0.4f, rotationX = rotationX)
                    .offset(y = offsetY.dp)
            }

            "Knock Out" -> {
                // Fades out while shrinking from 1 to 0.7.
                val alpha = 1f - progress
                val scale = progress * -0.3f + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha)
            }

            "Dissolve Up" -> {
                // Fades out while rising 15 dp.
                val alpha = 1f - progress
                val offsetY = -(progress * 15f)
                modifier = Modifier.graphicsLayer(alpha = alpha).offset(y = offsetY.dp)
            }

            "Showtime Flicker", "Flash" -> {
                // Dims from full alpha to 0.3 at half progress and back to full.
                val alpha = if (progress < 0.5f) progress * 2 * -0.7f + 1f else (progress - 0.5f) * 2 * 0.7f + 0.3f
                modifier = Modifier.graphicsLayer(alpha = alpha)
            }

            "Slide Down" -> modifier = Modifier.offset(y = (progress * 50f - 50f).dp)

            "Slide Left" -> modifier = Modifier.offset(x = (progress * -50f + 50f).dp)

            "Slide Up" -> modifier = Modifier.offset(y = (progress * -50f + 50f).dp)

            "Color Text" -> {
                // Linear red-to-blue blend; at progress 0.5 it is the midpoint colour.
                val textColor = lerp(Color.Red, Color.Blue, progress)
                // Drawn in its own layer, so the blend tints only the glyphs, not what lies under them.
                modifier = Modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
                    drawContent()
                    // SrcAtop paints the colour only where the glyphs already have pixels.
                    drawRect(textColor, blendMode = BlendMode.SrcAtop)
                }
            }

            "Wipe Down" -> modifier = Modifier.graphicsLayer(scaleY = progress)

            "Stroke Fill" -> modifier = Modifier.graphicsLayer(alpha = progress * -0.7f + 1f, rotationZ = progress * 10f)

            "Slide Right" -> modifier = Modifier.offset(x = (progress * 50f - 50f).dp)

            "Color Bg" -> {
                // Fills the whole layer behind the text, shifting from red to blue.
                val bgColor = lerp(Color.Red, Color.Blue, progress)
                modifier = Modifier.drawBehind { drawRect(bgColor) }
            }

            "Drift Up" -> modifier = Modifier.offset(y = (progress * -20f + 10f).dp)

            "Converge" -> {
                // Scale and alpha both grow from 0.3 to 1.
                val scale = progress * 0.7f + 0.3f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = progress * 0.7f + 0.3f)
            }

            "Hollow Out" -> {
                // Fades to 0.3 while shrinking to 0.8.
                val alpha = progress * -0.7f + 1f
                val scale = progress * (0.8f - 1f) + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha)
            }

            "Spin In" -> modifier = Modifier.graphicsLayer(rotationZ = progress * 360f)

            "Hungry Whirlpool" -> {
                // Fades to 0.3, shrinks to 0.85 and turns 15 degrees.
                val alpha = progress * -0.7f + 1f
                val rotation = progress * 15f
                val scale = progress * (0.85f - 1f) + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha, rotationZ = rotation)
            }

            "Merging Shadows Out" -> {
                // Fades to 0.3 while growing to 1.2.
                val alpha = progress * -0.7f + 1f
                val scale = progress * 0.2f + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha)
            }

            "Roll Out" -> modifier = Modifier.graphicsLayer(rotationZ = progress * 360f)

            "Spin In 2" -> modifier = Modifier.graphicsLayer(rotationZ = progress * 360f)

            "Saviors Arrival" -> {
                // Scale and alpha both fall from 1 to 0.3.
                val scale = progress * -0.7f + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = progress * -0.7f + 1f)
            }

            "Zoom Out 2" -> {
                // Grows from 0.3 to 0.9.
                val scale = progress * (0.9f - 0.3f) + 0.3f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
            }

            "Jump Right" -> {
                // Hops 30 dp right at half progress and comes back to 0.
                val offsetX = if (progress < 0.5f) progress * 2 * 30f else (progress - 0.5f) * 2 * -30f + 30f
                modifier = Modifier.offset(x = offsetX.dp)
            }

            "Tilt Right" -> modifier = Modifier.graphicsLayer { rotationZ = 15f }

            "Blur" -> {
                // Sine bump from 0 to 1 at half progress and back to 0, so the effect peaks
                // mid-cycle.
                val intensity = sin(progress * PI).toFloat()
                val blurRadius = 60f * intensity
                // Alpha drops to 0.6 at the peak and is full at both ends.
                val layer = Modifier.graphicsLayer(alpha = (0.6f - 1f) * intensity + 1f)
                modifier = layer.drawWithContent {
                    drawContent()
                    if (blurRadius > 0f) {
                        // Haze over the glyphs that grows with the blur radius
                        drawRect(
                            Color.White.copy(alpha = blurRadius / (blurRadius + 60f)),
                            blendMode = BlendMode.SrcAtop
                        )
                    }
                }
            }

            "Shout Out" -> {
                // Grows from 0.5 to 1.2 while alpha rises from 0.3 to 1.
                val scale = progress * (1.2f - 0.5f) + 0.5f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = progress * 0.7f + 0.3f)
            }

            "Donut" -> {
                // Kept across recompositions so each frame can measure glyphs without a new
                // measurer.
                val textMeasurer = rememberTextMeasurer()
                val angle = progress * 360f
                modifier = Modifier.drawWithContent {
                    val glyphs = ArrayList<TextLayoutResult>()
                    // Each character is measured separately on every draw, so the ring helper can
                    // place and rotate glyphs one by one.
                    displayText.forEach { glyphs.add(textMeasurer.measure(it.toString(), TextStyle(color = fillColor))) }
                    // Ring radius is half the width, vertical radius a quarter of the height,
                    // centred on the layer, with the start angle turning once per cycle.
                    drawTextOnTiltedRing(glyphs, size.width / 2f, center.x, size.height / 4f, this, center.y, angle, false)
                }
            }

            "Orbit" -> {
                modifier = Modifier.drawWithContent {
                    // The original text stays in place; a second copy at half size circles around
                    // it.
                    drawContent()
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = fillColor.toArgb()
                        textSize = size.height * 0.5f
                        textAlign = android.graphics.Paint.Align.CENTER
                    }
                    // Travels an ellipse whose radii are half the width and half the height,
                    // starting at the right edge; with y growing downward it moves clockwise.
                    val radians = Math.toRadians((progress * 360f).toDouble())
                    val x = center.x + cos(radians).toFloat() * size.width / 2f
                    val y = center.y + sin(radians).toFloat() * size.height / 2f
                    drawContext.canvas.nativeCanvas.drawText(displayText, x, y, paint)
                }
            }

            "Shake" -> modifier = Modifier.offset(x = (sin(progress * 10f * PI).toFloat() * 10f).dp)

            "Trail" -> {
                // Fades to 0.3 while sliding 10 dp right.
                val alpha = progress * -0.7f + 1f
                val offsetX = progress * 10f
                modifier = Modifier.graphicsLayer(alpha = alpha).offset(x = offsetX.dp)
            }

            "Snow Zigzag" -> {
                // Sways by a sine in raw radians, about 1.6 oscillations over a cycle, while
                // falling 50 dp.
                val sway = (sin(progress * 10f) * 20f).coerceIn(-20f, 20f)
                val fall = (progress * 50f).coerceIn(0f, 50f)
                // Tilt swings between -45 and 15 degrees; scale pulses within ±7%.
                val tilt = 30f * sin(progress * 14f) - 15f
                val scale = sin(progress * 6f) * 0.07f + 1f
                modifier = Modifier
                    .offset(x = sway.dp, y = fall.dp)
                    .graphicsLayer(scaleX = scale, scaleY = scale, rotationZ = tilt)
            }

            "Orbit Rotate1" -> {
                val length = displayText.length
                val angle = progress * 360f
                // Spaces characters evenly around the ellipse; three characters are 120 degrees
                // apart.
                val step = 360f / length
                modifier = Modifier.drawWithContent {
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = android.graphics.Color.WHITE
                        textSize = size.height * 0.8f
                        textAlign = android.graphics.Paint.Align.CENTER
                    }
                    displayText.forEachIndexed { index, ch ->
                        val radians = Math.toRadians((angle + index * step).toDouble())
                        val x = center.x + cos(radians).toFloat() * size.width / 2f
                        val y = center.y + sin(radians).toFloat() * size.height / 2f
                        drawContext.canvas.nativeCanvas.drawText(ch.toString(), x, y, paint)
                    }
                }
            }

            "Fade Out" -> modifier = Modifier.graphicsLayer(alpha = 1f - progress)

            "Throw Out" -> {
                // Rises 8 dp, reaching the top at about 83% progress and holding there.
                val offsetY = (progress * 1.2f).coerceIn(0f, 1f) * -8f
                val alpha = progress * -0.6f + 1f
                // 6.28 and 12.56 approximate 2π and 4π: one rocking swing of ±5 degrees and two
                // squash-and-stretch pulses of ±5% per cycle.
                val rotation = 5f * sin(progress * 6.28f)
                val scaleX = sin(progress * 12.56f) * 0.05f + 1f
                val scaleY = cos(progress * 12.56f) * 0.05f + 1f
                modifier = Modifier
                    .offset(y = offsetY.dp)
                    .graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha, rotationZ = rotation)
            }

            "File In" -> {
                // Rises 30 dp into place while alpha goes from 0.3 to 1.
                val offsetY = progress * -30f + 30f
                val alpha = progress * 0.7f + 0.3f
                modifier = Modifier.offset(y = offsetY.dp).graphicsLayer(alpha = alpha)
            }

            "Zoom Out" -> {
                // Shrinks from full size to half.
                val scale = progress * -0.5f + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
            }

            "Orbit Rotate" -> {
                val length = displayText.length
                // Empty text returns the receiver unchanged from the whole function, before any
                // draw modifier is built.
                if (length == 0) return this
                modifier = Modifier.drawWithContent {
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = android.graphics.Color.WHITE
                        textSize = size.height * 0.8f
                        textAlign = android.graphics.Paint.Align.CENTER
                    }
                    val step = 360f / length
                    // Uses half the width as a circular radius, unlike the elliptical orbits
                    // above.
                    val radius = size.width / 2f
                    displayText.forEachIndexed { index, ch ->
                        val angle = progress * 360f + index * step
                        val radians = Math.toRadians(angle.toDouble())
                        val position = Offset(
                            center.x + cos(radians).toFloat() * radius,
                            center.y + sin(radians).toFloat() * radius
                        )
                        // Turning each glyph by its angle plus 90 degrees about its own position
                        // keeps it tangent to the circle.
                        rotate(angle + 90f, position) {
                            drawContext.canvas.nativeCanvas.drawText(ch.toString(), position.x, position.y, paint)
                        }
                    }
                }
            }

            "Wavy Falls" -> {
                // Reveals characters in order like the typewriter styles, but draws each with the
                // Android Paint in rainbow colours on a bobbing baseline.
                val lines = displayText.split('\n')
                val totalChars = (lines.size + lines.sumOf { it.length } - 1).coerceAtLeast(1)
                val revealed = progress.coerceIn(0f, 1f) * totalChars
                val rainbow = listOf(
                    Color.Red,
                    Color(0xFFFFA500),
                    Color.Yellow,
                    Color.Green,
                    Color.Blue,
                    Color(0xFF4B0082),
                    Color(0xFF8B00FF)
                )
                modifier = Modifier.drawWithContent {
                    val lineHeight = size.height / lines.size
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = lineHeight * 0.8f
                    }
                    var charIndex = 0
                    lines.forEachIndexed { row, line ->
                        val baseline = lineHeight * row + lineHeight * 0.8f
                        var x = 0f
                        line.forEach { ch ->
                            val glyph = ch.toString()
                            // Unrevealed glyphs are skipped but still measured below, so revealed
                            // ones never shift.
                            if (charIndex < revealed) {
                                // Colours cycle through the seven-entry rainbow by overall
                                // character index, separators included.
                                paint.color = rainbow[charIndex % rainbow.size].toArgb()
                                // Each character's phase is offset by one radian from the previous
                                // one, and the bob amplitude is 10% of a line height.
                                val wave = sin(progress * 2f * PI + charIndex).toFloat() * lineHeight * 0.1f
                                drawContext.canvas.nativeCanvas.drawText(glyph, x, baseline + wave, paint)
                            }
                            x += paint.measureText(glyph)
                            charIndex++
                        }
                        // Counts the separator so indices match totalChars.
                        charIndex++
                    }
                }.width(IntrinsicSize.Max)
            }

            "Tilt Left" -> modifier = Modifier.graphicsLayer { rotationZ = -15f }

            "Zoom In" -> {
                // Grows from half size to full.
                val scale = progress * 0.5f + 0.5f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
            }

            "Color Switch" -> {
                val bgColor = lerp(Color.Red, Color.Blue, progress)
                // Red-to-blue background drawn at 60% opacity behind the text.
                modifier = Modifier.drawBehind { drawRect(bgColor, alpha = 0.6f) }
            }

            "Typewriter" -> {
                val lines = displayText.split('\n')
                val totalChars = (lines.size + lines.sumOf { it.length } - 1).coerceAtLeast(1)
                // Separate clock for the cursor: alpha swings 0→1→0 over one second, independent
                // of the typing progress.
                val cursorTransition = rememberInfiniteTransition(label = "cursor_blink")
                val cursorAlpha by cursorTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse)
                )
                // Revealed count includes separators, so it indexes the same way as
                // cursorPosition.
                val revealed = progress * totalChars
                val (cursorLine, cursorColumn) = cursorPosition(revealed.toInt(), lines)
                // The cursor shows during the visible half of each blink, and only while typing is
                // unfinished or after playedOnce is set.
                val showCursor = cursorAlpha > 0.5f && (revealed < totalChars.toFloat() || playedOnce.value)
                modifier = Modifier.drawWithContent {
                    val lineHeight = size.height / lines.size
                    lines.forEachIndexed { row, line ->
                        val visibleWidth = when {
                            // Lines before the cursor line are fully shown and lines after it
                            // hidden; the cursor line is clipped in proportion to its column.
                            row < cursorLine -> size.width
                            row == cursorLine -> size.width * cursorColumn / line.length.coerceAtLeast(1)
                            else -> 0f
                        }
                        clipRect(0f, lineHeight * row, visibleWidth, lineHeight * (row + 1)) {
                            this@drawWithContent.drawContent()
                        }
                    }
                    // No cursor is drawn on a paused layer.
                    if (showCursor && isPlaying) {
                        // Uses the same column-to-width proportion as the clip, so the 2 px cursor
                        // sits at the reveal edge.
                        val cursorX = size.width * cursorColumn / lines[cursorLine].length.coerceAtLeast(1)
                        drawRect(
                            fillColor,
                            topLeft = Offset(cursorX, lineHeight * cursorLine),
                            size = Size(2f, lineHeight)
                        )
                    }
                }.width(IntrinsicSize.Max)
            }

            "Flashy Side Flip" -> modifier = Modifier.graphicsLayer(rotationY = progress * 360f)

            "Wipe In LR" -> modifier = Modifier.graphicsLayer(scaleX = progress)

            "Wipe In TB" -> modifier = Modifier.graphicsLayer(scaleY = progress)

            "Snow Fluttering" -> {
                // The generator and the particles are remembered, so the random values are drawn
                // once and the flakes keep their identity between frames.
                val random = remember { Random() }
                val particles = remember {
                    List(400) {
                        SnowParticle(
                            random.nextFloat() * 60f,
                            random.nextFloat() * 20f - 10f,
                            random.nextFloat() * 12f - 6f,
                            random.nextFloat() * 0.6f + 0.4f
                        )
                    }
                }
                modifier = Modifier.drawWithContent {
                    drawContent()
                    particles.forEach { flake ->
                        val x = size.width * flake.startX / 60f + flake.drift * sin(progress * 2f * PI).toFloat()
                        // Vertical position wraps modulo 1, so a flake leaving the bottom
                        // re-enters at the top; the same start fraction staggers the flakes
                        // vertically.
                        val y = size.height * ((progress * flake.size + flake.startX / 60f) % 1f) + flake.rotationSpeed
                        // Flakes with a larger size value are both bigger and more opaque.
                        drawCircle(Color.White, radius = 2f * flake.size, center = Offset(x, y), alpha = flake.size)
                    }
                }
            }

            "Hungry Whirlpool Left" -> {
                // Fades to 0.3 while turning 15 degrees counter-clockwise.
                val alpha = progress * -0.7f + 1f
                val rotation = progress * -15f
                modifier = Modifier.graphicsLayer(alpha = alpha, rotationZ = rotation)
            }

            "Shining Out" -> {
                // Fades out while growing to 1.2 and turning 10 degrees.
                val alpha = 1f - progress
                val scale = progress * 0.2f + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha, rotationZ = progress * 10f)
            }

            "Ease Out Right" -> {
                val remainingFraction = 1f - progress
                // Ease-out: offset = (1 - (1 - p)²) × -60, so at p = 0.5 the layer is already at
                // -45 dp and it slows as it nears -60.
                val offsetX = (1f - (1f - progress) * remainingFraction) * -60f
                // Alpha goes from 0.3 to 1 and scale from 0.9 to 1.
                val alpha = progress * 0.7f + 0.3f
                val scale = progress * (1f - 0.9f) + 0.9f
                modifier = Modifier
                    .offset(x = offsetX.dp)
                    .graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha)
            }

            "Color Switch Better" -> {
                val colors = listOf(
                    Color.Red,
                    Color(0xFFFFA500),
                    Color.Yellow,
                    Color.Green,
                    Color.Blue,
                    Color(0xFF4B0082),
                    Color(0xFF8B00FF)
                )
                modifier = Modifier.drawWithContent {
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = size.height * 0.8f
                    }
                    // The palette shifts by its full length once per cycle.
                    val shift = progress * colors.size
                    var x = 0f
                    displayText.forEachIndexed { index, ch ->
                        // Blend between neighbouring colors so the palette flows across the text
                        val position = shift + index
                        // Integer part picks the two neighbouring colours, and the fraction blends
                        // them. At progress 0.5 and index 0, position 3.5 gives halfway between
                        // Green and Blue.
                        val base = floor(position).toInt()
                        val from = colors[base.mod(colors.size)]
                        val to = colors[(base + 1).mod(colors.size)]
                        paint.color = lerp(from, to, position - base).toArgb()
                        val glyph = ch.toString()
                        drawContext.canvas.nativeCanvas.drawText(glyph, x, size.height * 0.8f, paint)
                        x += paint.measureText(glyph)
                    }
                }
            }

            "Sliding Drop" -> {
                // Fades to 0.3 while dropping 15 dp.
                val alpha = progress * -0.7f + 1f
                val offsetY = progress * 15f
                modifier = Modifier.graphicsLayer(alpha = alpha).offset(y = offsetY.dp)
            }

            "Blocks" -> {
                // Grows from 0.6 to full while alpha rises from 0.4 to 1.
                val scale = progress * (1f - 0.6f) + 0.6f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = progress * 0.6f + 0.4f)
            }

            "Gushing" -> {
                // Swells from full size to 1.5 times.
                val scale = progress * 0.5f + 1f
                modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
            }

            "Donut3" -> {
                val angle = progress * 360f
                val textMeasurer = rememberTextMeasurer()
                modifier = Modifier.drawWithContent {
                    val glyphs = ArrayList<TextLayoutResult>()
                    displayText.forEach { glyphs.add(textMeasurer.measure(it.toString(), TextStyle(color = fillColor))) }
                    // Same ring as the plain donut, but with every glyph flipped vertically.
                    drawTextOnTiltedRing(glyphs, size.width / 2f, center.x, size.height / 4f, this, center.y, angle, true)
                }
            }

            "DonutX" -> {
                val textMeasurer = rememberTextMeasurer()
                val angle = progress * 360f
                modifier = Modifier.drawWithContent {
                    val glyphs = ArrayList<TextLayoutResult>()
                    displayText.forEach { glyphs.add(textMeasurer.measure(it.toString(), TextStyle(color = fillColor))) }
                    // Places glyphs on the full-size ellipse, half width by half height, centred
                    // with no extra offset.
                    drawTextOnEllipse(
                        center.x, center.y, glyphs, size.width / 2f, size.height / 2f, this, 0f, 0f, angle, false
                    )
                }
            }

            "Doodle" -> {
                // 6.28 approximates 2π: one swing per cycle between -24 and 8 degrees, with alpha
                // from 0.5 to 1.
                val rotation = 16f * sin(progress * 6.28f) - 8f
                modifier = Modifier.graphicsLayer(alpha = progress * 0.5f + 0.5f, rotationZ = rotation)
            }

            else -> {}
        }
        // Appends the chosen effect after whatever the caller already set on the receiver.
        this.then(modifier)
    }
}

/**
 * Draws [glyphs] one after another along a ring seen in perspective: glyphs on the far side
 * are narrower and fainter. [mirrored] flips every glyph vertically.
 */
fun drawTextOnTiltedRing(
    glyphs: ArrayList<TextLayoutResult>,
    radius: Float,
    centerX: Float,
    radiusY: Float,
    drawScope: DrawScope,
    centerY: Float,
    startAngle: Float,
    mirrored: Boolean,
) {
    // Reduced to one turn; the running angle then advances by each glyph's sweep so glyphs follow
    // one another around the ring.
    var angle = startAngle % 360f
    for (glyph in glyphs) {
        // Angle taken by the glyph on the ring, with a little extra spacing
        val sweep = glyph.size.width / ((2 * PI).toFloat() * radius) * 360f * 1.1f
        // Glyphs are placed at the middle of their own sweep so they centre on their arc.
        val midAngle = sweep / 2f + angle
        val radians = Math.toRadians(midAngle.toDouble())
        val sine = sin(radians).toFloat()
        val depth = -sine
        // Since y grows downward, sine -1 (top of the ring) gives perspective 0.62 and sine 1
        // (bottom) gives 1.38.
        val perspective = 1f - depth * 0.38f
        // The depth term shifts the top of the ring right and the bottom left, tilting the ring in
        // perspective.
        val x = cos(radians).toFloat() * radius * 0.9f + centerX + depth * radius * 0.8f
        val y = sine * radiusY + centerY
        // Top glyphs fade to about 0.66, bottom ones clamp at full alpha.
        val alpha = (sine * 0.2f + 0.86f).coerceIn(0.65f, 1f)
        val scaleY = if (mirrored) -perspective else perspective
        // Width never grows past 1 and never shrinks below 0.52, while the vertical scale is
        // unclamped.
        val scaleX = perspective.coerceIn(0.52f, 1f)
        val pivot = Offset(x, y)
        // The scale wraps the rotation, so the squash is applied in screen axes after the glyph is
        // turned tangent by the extra 90 degrees.
        drawScope.scale(scaleX, scaleY, pivot) {
            rotate(midAngle + 90f, pivot) {
                drawText(
                    glyph,
                    topLeft = Offset(x - glyph.size.width / 2f, y - glyph.size.height / 2f),
                    alpha = alpha
                )
            }
        }
        angle += sweep
    }
}

/**
 * Draws [glyphs] one after another along an ellipse centred on the origin moved by the offsets.
 * [mirrored] flips every glyph vertically.
 */
fun drawTextOnEllipse(
    originX: Float,
    originY: Float,
    glyphs: ArrayList<TextLayoutResult>,
    radiusX: Float,
    radiusY: Float,
    drawScope: DrawScope,
    offsetX: Float,
    offsetY: Float,
    startAngle: Float,
    mirrored: Boolean,
) {
    var angle = startAngle % 360f
    val centerX = originX + offsetX
    val centerY = originY + offsetY
    for (glyph in glyphs) {
        // Sweep uses only the horizontal radius and adds no extra spacing, unlike the tilted ring.
        val sweep = glyph.size.width / ((2 * PI).toFloat() * radiusX) * 360f
        val midAngle = sweep / 2f + angle
        val radians = Math.toRadians(midAngle.toDouble())
        val cosine = cos(radians).toFloat()
        val sine = sin(radians).toFloat()
        // Glyphs near the top and bottom are pulled slightly inwards
        val inset = -abs(sine) * 7f
        // At the top and bottom the horizontal radius shrinks by 7 px and the vertical one by 3.5
        // px; at the sides there is no inset.
        val x = (radiusX + inset) * cosine + centerX
        val y = (inset * 0.5f + radiusY) * sine + centerY
        // A negative vertical scale about the glyph's own centre mirrors it without moving it off
        // the ellipse.
        val scaleY = if (mirrored) -1f else 1f
        val pivot = Offset(x, y)
        drawScope.scale(1f, scaleY, pivot) {
            rotate(midAngle + 90f, pivot) {
                drawText(glyph, topLeft = Offset(x - glyph.size.width / 2f, y - glyph.size.height / 2f))
            }
        }
        // Advancing by the sweep starts the next glyph where this one ends.
        angle += sweep
    }
}
