/*
 * Turns a progress value into graphics-layer transforms so that stickers animate in the editor. A
 * catalog pairs each animation name with its phase (IN, OUT, LOOP or FRAMES). applyAnimationFrame
 * maps a phase, a name and a progress value to scale, rotation, translation and alpha on a
 * GraphicsLayerScope. loopingStickerAnimation is the entry point. It either drives the per-phase
 * animations stored on the StickerLayer or falls back to a single named animation found in the
 * catalog. Progress comes from the timeline state, a frame-clock loop or an infinite transition,
 * and the layer block reads it as state so the transforms follow it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import editor.models.StickerLayer
import app.remotes.Remotes
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * Catalog of animation names, each with its phase and a third number. The lookup in
 * loopingStickerAnimation reads only name and category and takes the first case-insensitive match.
 * "Zoom In" appears both as IN and as FRAMES, and the IN entry comes first, so a lookup by that
 * name resolves to IN.
 */
val stickerAnimations: List<StickerAnimationModel> = listOf(
    StickerAnimationModel("Zoom In", AnimationPhase.IN, 1_000),      // IN
    StickerAnimationModel("Pop Up", AnimationPhase.IN, 1_000),       // IN
    StickerAnimationModel("Wave In", AnimationPhase.IN, 1_000),      // IN
    StickerAnimationModel("Slide Right", AnimationPhase.IN, 1_000),  // IN
    StickerAnimationModel("Slide Up", AnimationPhase.IN, 1_000),     // IN
    StickerAnimationModel("Slide Left", AnimationPhase.IN, 1_000),   // IN
    StickerAnimationModel("Slide Down", AnimationPhase.IN, 1_000),   // IN
    StickerAnimationModel("Spin In", AnimationPhase.IN, 1_000),      // IN
    StickerAnimationModel("Saviors Arrival", AnimationPhase.IN, 1_000), // IN
    StickerAnimationModel("Fly and Jump", AnimationPhase.IN, 1_000),    // IN

    StickerAnimationModel("Throw Out", AnimationPhase.OUT, 1_000),   // OUT
    StickerAnimationModel("Zoom Out 2", AnimationPhase.OUT, 1_000),  // OUT
    StickerAnimationModel("Fade Out", AnimationPhase.OUT, 1_000),    // OUT
    StickerAnimationModel("Zoom Out", AnimationPhase.OUT, 1_000),    // OUT
    StickerAnimationModel("Jump Right", AnimationPhase.OUT, 1_000),  // OUT
    StickerAnimationModel("Jump Left", AnimationPhase.OUT, 1_000),   // OUT
    StickerAnimationModel("Hollow Out", AnimationPhase.OUT, 2_000),  // OUT
    StickerAnimationModel("Shake", AnimationPhase.OUT, 1_000),       // OUT
    StickerAnimationModel("Hungry", AnimationPhase.OUT, 1_000),      // OUT
    StickerAnimationModel("Trail", AnimationPhase.OUT, 1_000),       // OUT
    StickerAnimationModel("Dissolve Up", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Merging Shadows Out", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Sliding Drop", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Shining Out", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Knock Out", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Turn Horizontal", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Dissipate", AnimationPhase.OUT, 1_000),
    StickerAnimationModel("Blur", AnimationPhase.OUT, 1_000),

    StickerAnimationModel("Bullet Screen", AnimationPhase.LOOP, 2_000), // LOOP
    StickerAnimationModel("Orbit", AnimationPhase.LOOP, 2_000),         // LOOP
    StickerAnimationModel("Heartbeat", AnimationPhase.LOOP, 2_000),     // LOOP
    StickerAnimationModel("Gushing", AnimationPhase.LOOP, 2_000),       // LOOP
    StickerAnimationModel("Wobble", AnimationPhase.LOOP, 2_000),        // LOOP
    StickerAnimationModel("Drift Up", AnimationPhase.LOOP, 2_000),      // LOOP
    StickerAnimationModel("File In", AnimationPhase.LOOP, 2_000),       // LOOP
    StickerAnimationModel("Shout Out", AnimationPhase.LOOP, 2_000),     // LOOP
    StickerAnimationModel("Showtime Flicker", AnimationPhase.LOOP, 2_000), // LOOP
    StickerAnimationModel("Blocks", AnimationPhase.LOOP, 2_000),        // LOOP
    StickerAnimationModel("Doodle", AnimationPhase.LOOP, 2_000),
    StickerAnimationModel("Flashy Side Flip", AnimationPhase.LOOP, 2_000),


    StickerAnimationModel("Left To Right", AnimationPhase.FRAMES, 1_000),   // frame driven
    StickerAnimationModel("Right To Left", AnimationPhase.FRAMES, 1_000),  // frame driven
    StickerAnimationModel("Bottom To Top", AnimationPhase.FRAMES, 1_000),   // frame driven
    StickerAnimationModel("Top To Bottom", AnimationPhase.FRAMES, 1_000),   // frame driven
    StickerAnimationModel("Zoom In", AnimationPhase.FRAMES, 1_000),         // frame driven
    StickerAnimationModel("Bounce", AnimationPhase.FRAMES, 1_000),          // frame driven

    StickerAnimationModel("Bottom Left", AnimationPhase.FRAMES, 1_000),
    StickerAnimationModel("Bottom Right", AnimationPhase.FRAMES, 1_000),
    StickerAnimationModel("Top Left", AnimationPhase.FRAMES, 1_000),
    StickerAnimationModel("Top Right", AnimationPhase.FRAMES, 1_000),
)

/**
 * Sets the receiver layer for one frame. For IN, OUT and LOOP, the matching name fills local
 * scale, rotation, dp offsets and alpha, which are then combined with what the layer already
 * holds. FRAMES writes the layer directly in pixels and returns early. A name not listed under its
 * phase keeps identity values, but translation is still reset to 0. Progress is not clamped, so
 * values outside 0..1 extrapolate through lerp.
 */
fun GraphicsLayerScope.applyAnimationFrame(
    phase: AnimationPhase,
    name: String?,
    progress: Float,
    sticker: StickerLayer,
    stickerSize: IntSize
) {
    // Identity defaults; each branch overrides only the properties its effect uses.
    var scale = 1f;
    var rotation = 0f;
    var offsetX = 0f;
    var offsetY = 0f;
    var alpha = 1f

    when (phase) {
        AnimationPhase.IN -> {
            val t = progress
            // Names match exactly and case-sensitively. Pop Up, for example: t=0.35 gives
            // lerp(0.5, 1.1, 0.5) = 0.8, and t=0.85 gives lerp(1.1, 1.0, 0.5) = 1.05, ending at
            // 1.0 when t=1.
            when (name) {
                "Pop Up" -> {
                    // Scale up past full size, then settle back
                    scale = if (t < 0.7f) lerp(0.5f, 1.1f, t / 0.7f) else lerp(1.1f, 1.0f, (t - 0.7f) / 0.3f)
                }
                "Wave In" -> {
                    // subtle vertical wave sway that settles
                    offsetY = if (t < 0.5f) lerp(0f, -15f, t * 2f) else lerp(-15f, 0f, (t - 0.5f) * 2f)
                }
                "Fly and Jump" -> {
                    // Slight rotation (spin) feel + small jump
                    rotation = lerp(-30f, 0f, (t.coerceIn(0f, 0.4f) / 0.4f))
                    // Rises from 50 dp below rest (positive Y points down) to 30 dp above at
                    // t=0.7, then settles to 0; t=0.35 gives lerp(50, -30, 0.5) = 10. The rotation
                    // above reaches 0 once t ≥ 0.4, because t is clamped to 0..0.4 before
                    // dividing.
                    offsetY = if (t < 0.7f) lerp(50f, -30f, t / 0.7f) else lerp(-30f, 0f, (t - 0.7f) / 0.3f)
                    // Alpha stays 0 until t=0.2 and is 1 from t=0.6 on; at t=0.4 it is (0.4 - 0.2)
                    // / 0.4 = 0.5.
                    alpha = lerp(0f, 1f, (t.coerceIn(0.2f, 0.6f) - 0.2f) / 0.4f)
                }
                "Slide Left", "Slide Right", "Slide Up", "Slide Down" -> {
                    // Each slide starts 50 dp from rest on one axis and ends at 0. Slide Right
                    // starts at -50 on X, so it moves rightward.
                    when (name) {
                        "Slide Right" -> offsetX = lerp(-50f, 0f, t)
                        "Slide Left" -> offsetX = lerp(50f, 0f, t)
                        "Slide Up" -> offsetY = lerp(50f, 0f, t)
                        "Slide Down" -> offsetY = lerp(-50f, 0f, t)
                    }
                }
                "Spin In", "Spin In 2" -> {
                    // Spin a full turn while growing from zero and fading in
                    rotation = lerp(0f, 360f, t)
                    // Scale and alpha both equal t, so at t=0 the sticker has zero size and is
                    // invisible. At t=0.5 it is half size, half opaque and turned 180°.
                    scale = t
                    alpha = t
                }
                "Saviors Arrival" -> {
                    // Big entrance with warm scale-down to normal while fading in
                    scale = lerp(3.0f, 1.0f, t)
                    // Starts at three times full size; t=0.5 gives scale 2.0 and alpha 0.5.
                    alpha = t
                }
                "Zoom In" -> {
                    // Grows from half size here, while the FRAMES branch has its own Zoom In that
                    // starts at 0.2.
                    scale = lerp(0.5f, 1.0f, t)
                }
            }
        }

        AnimationPhase.OUT -> {
            val t = progress
            when (name) {
                "Zoom Out" -> {
                    scale = lerp(1.0f, 0.5f, t)
                }
                "Zoom Out 2" -> {
                    scale = lerp(1.0f, 0.3f, t)
                }
                "Hungry", "Hungry Whirlpool" -> {
                    // shrink into center + rotate + fade
                    alpha = 1f - t
                    // Makes two full turns while shrinking to nothing; t=0.25 gives 180°, scale
                    // 0.75 and alpha 0.75.
                    rotation = lerp(0f, 720f, t)
                    scale = lerp(1f, 0f, t)
                }
                "Jump Left" -> {
                    // Moves 30 dp left by t=0.5 and returns to 0 at t=1, so the sticker ends where
                    // it started; Jump Right mirrors this.
                    offsetX = if (t < 0.5f) lerp(0f, -30f, t * 2f) else lerp(-30f, 0f, (t - 0.5f) * 2f)
                }
                "Jump Right" -> {
                    offsetX = if (t < 0.5f) lerp(0f, 30f, t * 2f) else lerp(30f, 0f, (t - 0.5f) * 2f)
                }
                "Shake" -> {
                    // sin(10πt) makes five full cycles of 10 dp amplitude and is 0 at both t=0 and
                    // t=1, so the sticker starts and ends at rest.
                    offsetX = (sin(t * 10f * Math.PI).toFloat()) * 10f
                }
                "Fade Out" -> {
                    alpha = 1f - t
                }
                "Dissolve Up" -> {
                    offsetY = -t * 15f
                    alpha = 1f - t
                }
                "Trail" -> {
                    offsetX = lerp(0f, 150f, t)
                    alpha = 1f - t
                }
                "Throw Out" -> {
                    offsetX = lerp(0f, 50f, t)
                    offsetY = lerp(0f, 100f, t)
                    rotation = lerp(0f, 180f, t)
                    scale = lerp(1f, 0.1f, t)
                    alpha = 1f - t
                }
                "Hollow Out" -> {
                    // quadratic progression: slow at first, faster toward the end
                    val easeOut = t * t
                    // With t=0.5 the squared progress is 0.25, giving scale 0.85 and alpha 0.75,
                    // so the second half of the progress does three quarters of the change.
                    scale = lerp(1f, 0.4f, easeOut)
                    alpha = 1f - easeOut
                }
                "Knock Out" -> {
                    // shake then rotate & fade out
                    val wobble = (sin(t * 15f * Math.PI).toFloat()) * 15f
                    // The 15 dp shake runs 7.5 cycles and is damped by (1 - t), so it dies out at
                    // t=1. The drop grows with t squared: t=0.5 gives 37.5 dp.
                    offsetX = wobble * (1f - t)
                    rotation = lerp(0f, -20f, t)
                    offsetY = lerp(0f, 150f, t * t)
                    alpha = 1f - t
                }
                "Turn Horizontal" -> {
                    // flip around Y axis (X scale to 0) and fade
                    scaleX *= cos(t * Math.PI / 2).toFloat()
                    alpha = 1f - t
                }
                "Shining Out" -> {
                    scale = lerp(1f, 1.4f, t)
                    alpha = 1f - t
                    rotation = lerp(0f, 45f, t)
                }
                "Merging Shadows Out", "Merging" -> {
                    // scale slightly and fade to appear to "merge" with background
                    scale = lerp(1f, 1.6f, t)
                    alpha = 1f - t
                }
                "Sliding Drop" -> {
                    // drop down and fade
                    offsetY = lerp(0f, 200f, t * t)
                    // The drop above uses t squared, so at t=0.5 it has fallen 50 of its 200 dp.
                    alpha = 1f - t
                }
                "Dissipate" -> {
                    // scale down and drift away
                    scale = lerp(1f, 0.5f, t)
                    alpha = 1f - t
                    offsetX = lerp(0f, 20f, t)
                    offsetY = lerp(0f, -50f, t)
                    rotation = lerp(0f, -5f, t)
                }
                "Blur" -> {
                    // approximate blur by alpha fade + scale pop
                    alpha = 1f - t
                    scale = lerp(1f, 2.0f, t)
                }
            }
        }

        // LOOP progress wraps from 1 back to 0 each cycle. The effects built on sin or cos of p
        // end at the value they start with, so their wrap is seamless. Bullet Screen is linear and
        // jumps from -100 back to 100 dp.
        AnimationPhase.LOOP -> {
            val p = progress
            when (name) {

                "Bullet Screen" -> {
                    // Scroll across the layer repeatedly from right to left
                    offsetX = lerp(100f, -100f, p)
                    // Keep alpha and scale stable for a clean "scrolling text" look
                    alpha = 1f
                }

                "Orbit" -> {
                    // Moves in a small circular path (like a planet orbiting a center)
                    val rad = 30f // Orbit radius in dp
                    // Traces one full circle of radius 30 dp per cycle: p=0 sits 30 dp right of
                    // center, and p=0.25 sits 30 dp below it.
                    offsetX = cos(p * 2f * Math.PI).toFloat() * rad
                    offsetY = sin(p * 2f * Math.PI).toFloat() * rad
                }

                "Heartbeat" -> {
                    // One pulse up and back down per loop cycle
                    scale = if (p < 0.5f) {
                        // Peaks at 1.3 when p=0.5; p=0.25 gives 1.15.
                        lerp(1.0f, 1.3f, p * 2f)
                    } else {
                        lerp(1.3f, 1.0f, (p - 0.5f) * 2f)
                    }
                }

                "Gushing" -> {
                    // Rhythmic expansion and contraction
                    scale = lerp(1.0f, 1.5f, sin(p * Math.PI).toFloat())
                }

                "Wobble" -> {
                    // Rotates back and forth on its Z-axis
                    rotation = sin(p * 2f * Math.PI).toFloat() * 10f // Oscillates 10° each side
                }

                "Drift Up" -> {
                    // Floating motion that drifts up and returns to center
                    offsetY = cos(p * 2f * Math.PI).toFloat() * 10f
                }

                "File In" -> {
                    // Subtle vertical glide combined with an opacity pulse
                    offsetY = sin(p * 2f * Math.PI).toFloat() * 10f
                    // (cos + 1) / 2 maps the cosine into 0..1, so alpha is 1.0 at p=0 and dips to
                    // 0.5 at p=0.5.
                    alpha = lerp(0.5f, 1.0f, (cos(p * 2f * Math.PI).toFloat() + 1) / 2)
                }

                "Shout Out" -> {
                    // Rapid scaling to mimic "loud" or speaking emphasis
                    scale = lerp(0.8f, 1.2f, sin(p * Math.PI).toFloat())
                }

                // ALIAS FOR EXISTING NAMES
                "Showtime", "Showtime Flicker" -> {
                    // sin(6πp) gives three flickers per cycle. The 0..1 flicker moves alpha
                    // between 0.3 and 1.0 and scale between 0.95 and 1.05 together.
                    val flicker = (sin(p * 6f * Math.PI).toFloat() + 1f) / 2f
                    alpha = lerp(0.3f, 1.0f, flicker)
                    scale = lerp(0.95f, 1.05f, flicker)
                }

                "Doodle" -> {
                    // Rotation sway like hand-drawn jittering
                    rotation = sin(p * 2f * Math.PI).toFloat() * 8f
                }

                "Blocks" -> {
                    // Snap-scaling grid effect
                    val steps = 5f
                    // (p * steps).toInt() / steps snaps p to 0, 0.2, 0.4, 0.6 or 0.8, so scale
                    // steps through 0.8, about 1.035, about 1.18, about 1.18 and about 1.035.
                    scale = lerp(0.8f, 1.2f, sin((p * steps).toInt() / steps * Math.PI).toFloat())
                }

                "Flashy Side Flip" -> {
                    // Horizontal flip on Y-axis
                    scaleX *= cos(p * 2f * Math.PI).toFloat()
                }
            }
        }

        // FRAMES ignores the shared locals. It scales and translates the layer itself, with
        // translation in pixels derived from the layer size and the sticker size, and returns
        // before the shared block.
        AnimationPhase.FRAMES -> {
            val p = progress

            // 1. Scale Logic
            val frameScale = when (name) {
                "Zoom In" -> lerp(0.2f, 1.0f, p)
                "Bounce" -> lerp(0.5f, 1.0f, kotlin.math.sin(p * Math.PI).toFloat())
                else -> 1f
            }
            // Bounce uses sin(πp), so its factor is 0.5 at p=0 and p=1 and 1.0 at p=0.5. Names
            // without a scale rule keep 1.
            scaleX *= frameScale
            scaleY *= frameScale

            // A null flag counts as framed.
            val isFramed = sticker.animationIsFramed ?: true

            // w and h are the layer's own size from GraphicsLayerScope; sw and sh come from the
            // stickerSize argument.
            val w = size.width
            val h = size.height
            val sw = stickerSize.width.toFloat()
            val sh = stickerSize.height.toFloat()

            // Layer position relative to its anchor (default anchor is the center)
            val anchorX = (sticker.posX ?: 0.5f) * sw - size.width / 2f
            // posX and posY are fractions of the sticker size and default to 0.5. Example: posX
            // 0.5, sw 1000 and w 200 give anchorX = 500 - 100 = 400.
            val anchorY = (sticker.posY ?: 0.5f) * sh - size.height / 2f

            var tx = 0f
            var ty = 0f

            // 2. Translation logic; corner names travel on both axes
            when (name) {
                // --- HORIZONTAL ---
                "Left To Right", "Bottom Left", "Top Left" -> {
                    // Start: Off-screen Left (- Width)
                    val startX = -if (isFramed) (w + anchorX) else w
                    // With the anchor example above, a framed Left start is -(200 + 400) = -600
                    // px, and an unframed one is -200 px. tx shrinks linearly to 0, so at p=0.25
                    // the unframed case sits at -150 px.
                    tx = (startX) * (1f - p) // At p=1, this is 0 (Center)
                }

                "Right To Left", "Bottom Right", "Top Right" -> {
                    // Start: Off-screen Right (+ Width)
                    val startX = if (isFramed) (sw - anchorX) else w
                    // With the same numbers, a framed Right start is 1000 - 400 = 600 px, and an
                    // unframed one is w = 200 px.
                    tx = (startX) * (1f - p) // At p=1, this is 0 (Center)
                }
            }

            // A separate when, so that corner names already matched above for X also get a Y start
            // here.
            when (name) {
                // --- VERTICAL ---
                "Top To Bottom", "Top Left", "Top Right" -> {
                    // Start: Off-screen Top (- Height)
                    val startY = -if (isFramed) (h + anchorY) else h
                    ty = (startY) * (1f - p)
                }

                "Bottom To Top", "Bottom Left", "Bottom Right" -> {
                    // Start: Off-screen Bottom (+ Height)
                    val startY = if (isFramed) (sh - anchorY) else h
                    // A framed Bottom start is sh - anchorY and an unframed one is h; as on X, the
                    // offset reaches 0 at p=1.
                    ty = (startY) * (1f - p)
                }
            }

            // Assigned, not added, so any translation already on the layer is replaced.
            translationX = tx
            translationY = ty

            // Fade in when not framed
            if (!isFramed) {
                // Unframed motion also fades in linearly with progress, multiplying any alpha
                // already on the layer.
                this.alpha *= p
            }
            // Returning here skips the shared block below, so the dp offsets and scale locals
            // never apply to FRAMES.
            return
        }

        else -> {
            // No animation behavior
            return
        }
    }

    // apply all transforms
    scaleX *= scale
    scaleY *= scale
    this.alpha *= alpha
    rotationZ += rotation
    // Offsets are in dp and converted to pixels. Because translation is assigned, a later call in
    // the same layer block replaces an earlier call's translation, while scale, alpha and rotation
    // accumulate.
    translationX = offsetX.dp.toPx()
    translationY = offsetY.dp.toPx()
}

/**
 * Linear interpolation without clamping: lerp(0.5, 1.1, 0.5) = 0.8, and t = 1.5 would give 1.4.
 */
fun lerp(s: Float, e: Float, t: Float): Float {
    return (e - s) * t + s
}

/**
 * Builds the sticker's animation modifier. The phase path runs when
 * Remotes.stickerPhaseAnimationsEnabled is on and the sticker has any IN, LOOP or OUT animation;
 * it returns early. Otherwise the single animationName is resolved through the catalog. In the
 * phase path, looping uses a frame-clock loop; otherwise LOOP uses an infinite transition and IN
 * and OUT use timeline time. In the named path, looping or a LOOP phase uses an infinite
 * transition.
 */
@Composable
fun Modifier.loopingStickerAnimation(
    animationName: String?,
    durationMs: Int,
    stickerSize: IntSize,
    loopingEnabled: Boolean,
    currentTimeState: State<Long>,
    stickerModel: StickerLayer,
    loopingSafetyCapMs: Long = 6_000L
): Modifier {
    val animationOut = stickerModel.animationOut
    val animationIn = stickerModel.animationIn
    val animationLoop = stickerModel.animationLoop
    // With the flag on but no phase animation set, control falls through to the named-animation
    // path below.
    if (Remotes.stickerPhaseAnimationsEnabled) {
        val hasIn = animationIn != null
        val hasLoop = animationLoop != null
        val hasOut = animationOut != null

        if (hasIn || hasLoop || hasOut) {
            // Estimated length of one pass through in, loop and out, used as the wrap point of the
            // loop clock; it is 0 when not looping.
            val effectiveLoopingCapMs: Long = if (loopingEnabled) {
                val userStart = stickerModel.startTime
                val userEnd = stickerModel.endTime
                remember(animationIn, animationLoop, animationOut, userStart, userEnd) {
                    // startTime and endTime are taken as seconds here, so a 5 s span gives 5000
                    // ms. A missing or non-positive span falls back to 3000 ms.
                    val totalMs = (((userEnd ?: 0f) - (userStart ?: 0f)) * 1000).toLong()
                    val fallbackTotal = totalMs.toDouble().takeIf { it > 0.0 } ?: 3_000.0

                    val loopMsSingle = animationLoop?.takeIf { it.isValid() }?.let { ld ->
                        val raw = ld.duration.normalizeDuration() ?: 1_500.0
                        raw * 2.0
                    } ?: 600.0
                    // The loop part counts twice its normalized duration, or 600 ms when the loop
                    // is missing or not valid. The in part is capped at the span on the next line.
                    val inMs = computeAnimationDuration(animationIn, fallbackTotal)
                    val outMs = computeAnimationDuration(animationOut, fallbackTotal)
                    // Example: a 5000 ms span, with in and out each computed as 1000 and a loop of
                    // 1000 doubled to 2000, gives 4000 ms, which stays inside the 500..20000
                    // clamp.
                    val totalEstimateMs = outMs + (min(fallbackTotal, inMs) + loopMsSingle)
                    // Keep it within sensible bounds: at least 500ms, at most 20s.
                    totalEstimateMs.roundToLong().coerceIn(500L, 20_000L)
                }
            } else {
                0L
            }

            // Loop clock in ms. The effect below writes it each frame, and the layer block reads
            // it.
            val loopTimeMs = remember { mutableLongStateOf(0L) }

            if (loopingEnabled) {
                // Restarts, and so resets the clock to 0, whenever the cap changes. The effect is
                // cancelled when it leaves composition, which ends the while loop.
                LaunchedEffect(effectiveLoopingCapMs) {
                    val capMsLocal = effectiveLoopingCapMs
                    if (capMsLocal <= 0L) return@LaunchedEffect
                    // The clock wraps at cap + 500, so with a 4000 ms cap it runs 0..4499 and then
                    // restarts at 0.
                    val capMsWithMargin = capMsLocal + 500L // add safety margin
                    // The first frame's time becomes the zero point for all later frames.
                    val loopStartNanos = withFrameNanos { it }
                    while (true) {
                        withFrameNanos { now ->
                            // Loop clock counts from 0 and wraps after the margin-extended cap.
                            loopTimeMs.longValue = ((now - loopStartNanos) / 1_000_000L) % capMsWithMargin
                        }
                    }
                }
            }

            val loopName = animationLoop?.let { it.resolveAnimationName() }

            // Values up to 50 are seconds, larger ones are milliseconds.
            val loopDurationMs = animationLoop?.duration?.let { raw ->
                val asFloat = raw.toFloat()
                // Example: 2 becomes 2000 ms, 1500 stays 1500 ms, and 0.05 becomes 50, which is
                // raised to the 100 ms floor.
                val ms = if (asFloat > 50f) asFloat.toInt() else (asFloat * 1000).toInt()
                ms.coerceAtLeast(100)
            } ?: 1500

            // Without the frame-clock loop, run a background infinite transition to keep the loop animation ticking.
            val infinite = if (loopName != null && !loopingEnabled) {
                // Keyed so that a new transition starts when the loop name or duration changes.
                key(loopName, loopDurationMs) {
                    val tr = rememberInfiniteTransition(label = "sticker_phase_loop")
                    tr.animateFloat(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = loopDurationMs,
                                easing = LinearEasing
                            ),
                            repeatMode = RepeatMode.Restart
                        ),
                        label = "phase_loop_progress"
                    )
                }
            } else {
                null
            }

            // The block reads the animations from stickerModel again on each run. It also reads
            // state (the loop clock, timeline time and transition value), so it re-runs as those
            // change.
            return this.then(
                Modifier.graphicsLayer {
                    val inAnimation = stickerModel.animationIn
                    val loopAnimation = stickerModel.animationLoop
                    val outAnimation = stickerModel.animationOut
                    // Bind loop clock (which counts from 0) to the sticker animation model, never past the safety cap.
                    val animTimeMs = if (loopingEnabled) {
                        // The clock can reach cap + 499, so this clamp only bites when the cap
                        // exceeds 5500 ms. With a cap of 8000, the limit is 8000 and the last 500
                        // ms hold the final frame. With a cap of 4000, the limit is 6000 and
                        // nothing is clamped.
                        loopTimeMs.longValue.coerceAtMost(maxOf(effectiveLoopingCapMs, loopingSafetyCapMs))
                    } else {
                        currentTimeState.value
                    }
                    // LOOP
                    if (loopAnimation != null && (loopingEnabled || infinite != null)) {
                        // LOOP takes precedence, and when it applies, IN is skipped for that
                        // frame. Its progress comes from the infinite transition when one exists,
                        // otherwise from the loop clock through computeProgress.
                        applyAnimationFrame(
                            phase = AnimationPhase.LOOP,
                            name = loopAnimation.resolveAnimationName(),
                            progress = infinite?.value ?: computeProgress(
                                currentTimeMs = animTimeMs,
                                animationStartTimeMs = stickerModel.startTime,
                                animationEndTimeMs = stickerModel.endTime,
                                durationMs = loopAnimation.duration.toDurationMs(),
                                animationTimeMs = animTimeMs,
                                phase = AnimationPhase.LOOP
                            ),
                            sticker = stickerModel,
                            stickerSize = stickerSize
                        )
                    }
                    // IN
                    else if (inAnimation != null) {
                        // IN runs only when the LOOP condition above is false, for example when no
                        // loop animation is set.
                        applyAnimationFrame(
                            phase = AnimationPhase.IN,
                            name = inAnimation.resolveAnimationName(),
                            progress = computeProgress(
                                currentTimeMs = animTimeMs,
                                animationStartTimeMs = stickerModel.startTime,
                                animationEndTimeMs = stickerModel.endTime,
                                durationMs = inAnimation.duration.toDurationMs(),
                                animationTimeMs = animTimeMs,
                                phase = AnimationPhase.IN
                            ),
                            sticker = stickerModel,
                            stickerSize = stickerSize
                        )
                    }

                    // OUT
                    if (outAnimation != null && !loopingEnabled) {
                        // OUT is skipped while looping and is otherwise applied after LOOP or IN
                        // on the same layer. Its scale and alpha multiply onto theirs and its
                        // rotation adds, but its translation replaces theirs.
                        applyAnimationFrame(
                            phase = AnimationPhase.OUT,
                            name = outAnimation.resolveAnimationName(),
                            progress = computeProgress(
                                currentTimeMs = animTimeMs,
                                animationStartTimeMs = stickerModel.startTime,
                                animationEndTimeMs = stickerModel.endTime,
                                durationMs = outAnimation.duration.toDurationMs(),
                                animationTimeMs = animTimeMs,
                                phase = AnimationPhase.OUT
                            ),
                            sticker = stickerModel,
                            stickerSize = stickerSize
                        )
                    }
                }
            )
        }
    }

    // Loop feature disabled or no phase animations — only animate if a valid animation name is available
    if (animationName.isNullOrEmpty() || animationName.equals("Null", true) || animationName.equals("None", true)) return this

    // Durations below 100 ms are raised to 100.
    val finalDurationMs = if (durationMs < 100) 100 else durationMs

    // Find phase for the provided name (if present); default to IN.
    val (appliedPhase, resolvedName) = {
        val found = stickerAnimations.find { it.name.equals(animationName, ignoreCase = true) }
        val phase = found?.category ?: AnimationPhase.IN
        val nm = found?.name ?: animationName
        Pair(phase, nm)
    }()

    // With no catalog match, the phase falls back to IN and the name to the raw input. An unknown
    // name therefore reaches applyAnimationFrame under IN and changes nothing except resetting
    // translation to 0.
    val isEffectiveLoop = (appliedPhase == AnimationPhase.LOOP)

    val infiniteCurrentTime = if (loopingEnabled || isEffectiveLoop) {
        // A transition is made both for LOOP animations and whenever looping is enabled, so
        // looping repeats even IN, OUT or FRAMES effects every finalDurationMs. It is keyed so
        // that it restarts when the name or duration changes.
        key(resolvedName, finalDurationMs) {
            val tr = rememberInfiniteTransition(label = "sticker_loop_anim")
            tr.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = finalDurationMs,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                label = "anim_progress"
            )
        }
    } else null

    return this.then(
        Modifier.graphicsLayer {
            // Read on every run, even when the transition drives progress, which ties the layer
            // block to timeline updates.
            val timeMs = currentTimeState.value
            // Looping playback follows the infinite transition; otherwise the timeline drives progress.
            val progress = if ((loopingEnabled || isEffectiveLoop) && infiniteCurrentTime != null) {
                infiniteCurrentTime.value
            } else {
                computeProgress(
                    currentTimeMs = timeMs,
                    animationStartTimeMs = stickerModel.startTime,
                    animationEndTimeMs = stickerModel.endTime,
                    durationMs = finalDurationMs,
                    animationTimeMs = timeMs,
                    phase = appliedPhase
                )
            }
            // Unlike the phase path, only one animation applies per frame here.
            applyAnimationFrame(
                phase = appliedPhase,
                name = resolvedName,
                progress = progress,
                sticker = stickerModel,
                stickerSize = stickerSize
            )
        }
    )
}
