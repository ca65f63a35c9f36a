/*
 * Turns the editor's sticker layers into Media3 bitmap overlays for export, each paired with the
 * layer's currentPosition. build logs every sticker and keeps those with a bitmap. It converts
 * start and end seconds to milliseconds and 0..1 positions to the -1..1 frame space with y
 * pointing up, and gives all overlays one shared transparent 1x1 placeholder. Each StickerOverlay
 * is then queried by presentation time: inside its window it returns the sticker bitmap with
 * alpha, scale, rotation and offset derived from the named animation and its progress, and outside
 * it returns the placeholder at zero alpha. Offsets that carry the centre past a frame edge move
 * the overlay's own anchor instead.
 */
package app.export.text

import android.content.Context
import android.graphics.Bitmap
import androidx.media3.common.OverlaySettings
import androidx.media3.effect.BitmapOverlay
import androidx.media3.effect.StaticOverlaySettings
import app.remotes.Remotes
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.getStickerAnimationLayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.stickerAnimations
import editor.models.StickerLayer
import kotlin.math.cos
import kotlin.math.sin

/**
 * Holds the input stickers and the output canvas size in pixels. The size is passed to each
 * overlay, which uses it to convert pixel and dp offsets into frame units.
 */
class StickerOverlayPairs(
    private val stickers: List<StickerLayer>,
    private val context: Context,
    private val canvasWidth: Int,
    private val canvasHeight: Int
) {
    /**
     * Returns one pair per sticker whose bitmap is a Bitmap, in input order. The first element is
     * the sticker's currentPosition, which may be null and is logged as its z value. When no
     * sticker has a bitmap the result is empty and no placeholder is created.
     */
    suspend fun build(): List<Pair<Int?, BitmapOverlay>> {
        // Only the logged count and the emptiness check use this list; the log loop below walks
        // every sticker, including those without a bitmap.
        val filtered = stickers.filter { it?.bitmap != null }

        DebugLog.write(
            "STICKER_EXPORT_LOG",
            "stickers total=${stickers.size}, with bitmap=${filtered.size}"
        )

        // Logs one line per input sticker, so a sticker dropped for lack of a bitmap appears next
        // to its timing, transform and animation values.
        stickers.forEach { sticker ->
            val bmp = sticker.bitmap as? android.graphics.Bitmap
            // A sticker whose bitmap is not a Bitmap is reported with the MISSING text instead of
            // a size, and the cast in the mapping below drops it as well.
            val bitmapInfo = when {
                bmp == null -> "MISSING → not exported"
                else -> "${bmp.width}x${bmp.height}"
            }

            DebugLog.write(
                "STICKER_EXPORT_LOG",
                "id=${sticker.localId} " +
                        "bitmap=$bitmapInfo " +
                        "pos=${sticker.posX}:${sticker.posY} " +
                        "scale=${sticker.scale} " +
                        "rot=${sticker.rotation} " +
                        "time=${sticker.startTime}-${sticker.endTime} " +
                        "z=${sticker.currentPosition} " +
                        "anim=${sticker.animationName}"
            )
        }

        if (filtered.isEmpty()) return emptyList()

        // One transparent 1x1 bitmap is made per build call and shared by every overlay, which
        // returns it whenever a frame falls outside that sticker's window.
        val dummyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
            eraseColor(android.graphics.Color.TRANSPARENT)
        }

        // mapNotNull drops any sticker whose bitmap cast fails, so the result can be shorter than
        // the filtered list.
        return filtered.mapNotNull { sticker ->
            val bitmap = sticker.bitmap as? Bitmap ?: return@mapNotNull null
            // Seconds become milliseconds, and a fixed 20 ms is added to both ends, so the window
            // keeps its length but starts later: 1.5 to 4.0 seconds gives 1520..4020 ms. A null
            // time counts as 0, so a null endTime gives a window ending at 20 ms.
            val startMs = (sticker.startTime ?: 0f).let { (it * 1000).toLong() } + 20L
            val endMs = (sticker.endTime ?: 0f).let { (it * 1000).toLong() } + 20L
            // A null opacity means fully opaque.
            val alpha = sticker.opacity ?: 1f
            // Maps 0..1 to -1..1 with 0.5 at the centre, and negates y so the top of the canvas
            // maps to +1. For example, posX 0.25 gives -0.5 and posY 0.25 gives 0.5.
            val nx = ((sticker.posX ?: 0.5f) * 2f - 1f)
            val ny = -((sticker.posY ?: 0.5f) * 2f - 1f)

            sticker.currentPosition to StickerOverlay(
                context = context,
                sticker = sticker,
                stickerBitmap = bitmap,
                canvasWidth = canvasWidth,
                canvasHeight = canvasHeight,
                posX = nx,
                posY = ny,
                opacity = alpha,
                startMs = startMs,
                endMs = endMs,
                placeholderBitmap = dummyBitmap
            )
        }
    }

    /**
     * A Media3 overlay for one sticker. All inputs are fixed at construction, and every per-frame
     * value is recomputed from the presentation time on each call, so nothing carries over between
     * calls.
     */
    class StickerOverlay(
        private val context: Context,
        private val sticker: StickerLayer,
        private val stickerBitmap: Bitmap,
        private val canvasWidth: Int,
        private val canvasHeight: Int,
        private val posX: Float,
        private val posY: Float,
        private val opacity: Float,
        private val startMs: Long,
        private val endMs: Long,
        private val placeholderBitmap: Bitmap
    ) : BitmapOverlay() {

        /**
         * Both bounds are inclusive, matching the check in getOverlaySettings, so the bitmap and
         * the animated settings switch on the same frame.
         */
        override fun getBitmap(presentationTimeUs: Long): Bitmap {
            // Converts microseconds to whole milliseconds, truncating: 1,520,999 µs gives 1520 ms.
            val tMs = presentationTimeUs / 1000L
            return if (tMs in startMs..endMs) {
                stickerBitmap
            } else {
                placeholderBitmap
            }
        }

        /**
         * Starts from identity values with alpha 0, so a frame outside the window stays invisible
         * over the placeholder. Inside the window, alpha starts at the sticker's opacity, and each
         * animation branch only overrides or multiplies the values it touches. The result is then
         * combined with the editor's scale, flips and rotation.
         */
        override fun getOverlaySettings(presentationTimeUs: Long): OverlaySettings {
            val stickerWidth = stickerBitmap.width.toFloat()
            val stickerHeight = stickerBitmap.height.toFloat()
            val tMs = presentationTimeUs / 1000L
            var alpha = 0f
            var rotation = 0f
            var scale = 1f
            // Applied to the x axis only, for flip-style animations
            var horizontalScale = 1f

            // Normalize animation durations (handle seconds vs ms)
            val animIn = sticker.animationDuration?.toDouble()?.let { d ->
                val v = if (d < 100.0) d * 1000.0 else d
                // For example, 1.5 gives 1500, 0.05 gives 50 and then the 100 ms floor, and 250
                // stays 250. A null duration gives 1000 ms.
                v.toLong().coerceAtLeast(100L)
            } ?: 1000L
            // The out phase reuses the same duration, so an OUT animation occupies the last animIn
            // milliseconds of the window.
            val animOut = animIn

            val animName = sticker.animationName ?: ""
            // Per-phase animations are used only when the remote flag is on and the sticker sets
            // at least one of its in, loop or out animations. Otherwise the single animationName
            // drives everything.
            val hasSplitAnims = Remotes.stickerPhaseAnimationsEnabled &&
                    (sticker.animationIn != null || sticker.animationLoop != null || sticker.animationOut != null)

            val activeAnim = if (hasSplitAnims) {
                // This extension picks the phase animation active at tMs within the clip and
                // supplies its category, name and progress. A null result leaves category NULL and
                // an empty name, so no named branch below matches.
                sticker.getStickerAnimationLayer(
                    clipStart = startMs,
                    clipEnd = endMs,
                    currentTime = tMs
                )
            } else null

            // The lookup ignores case and yields the model's own spelling of the name. With no
            // match, the raw name is kept under category IN, so it animates only if it equals one
            // of the IN names below exactly.
            val model = stickerAnimations.find { it.name.equals(animName, ignoreCase = true) }
            // With per-phase animations, the model found above is not used.
            val category = if (hasSplitAnims) activeAnim?.category ?: AnimationPhase.NULL else model?.category ?: AnimationPhase.IN
            val currentAnimName = if (hasSplitAnims) activeAnim?.name ?: "" else model?.name ?: animName

            var nx = posX
            var ny = posY
            // A null flag counts as framed, which makes directional entrances start fully outside
            // the frame rather than one sticker size away.
            val isFramed = sticker.animationIsFramed ?: true

            // Outside the window nothing is animated and alpha stays 0.
            if (tMs in startMs..endMs) {
                val timeFromStartMs = (tMs - startMs).coerceAtLeast(0)
                // Without an active phase animation, progress is elapsed phase time divided by the
                // duration. IN and NULL count from the start and hold at 1 afterwards, OUT counts
                // within the final duration before endMs, and LOOP wraps. With start 1020, end
                // 5020 and 1000 ms, tMs 3520 gives IN 1.0 and LOOP 0.5, and tMs 4520 gives OUT
                // 0.5.
                val progress = if (hasSplitAnims && activeAnim != null) {
                    activeAnim.progress
                } else {
                    when (category) {
                        AnimationPhase.IN, AnimationPhase.OUT, AnimationPhase.LOOP, AnimationPhase.NULL -> {
                            val dur = animIn
                            fun phaseElapsed(): Long {
                                return when (category) {
                                    AnimationPhase.IN, AnimationPhase.NULL -> timeFromStartMs.coerceAtMost(dur)
                                    // Before the last animOut milliseconds this clamps to 0, so an
                                    // OUT animation shows its starting state for most of the
                                    // window.
                                    AnimationPhase.OUT -> (tMs - (endMs - animOut)).coerceAtLeast(0).coerceAtMost(animOut)
                                    // The remainder restarts progress at 0 every animIn
                                    // milliseconds, so computed LOOP progress never reaches 1.
                                    AnimationPhase.LOOP -> timeFromStartMs % animIn
                                    else -> 0L
                                }
                            }
                            // dur is at least 100 ms, so this division always has a positive
                            // divisor.
                            phaseElapsed().toFloat() / dur
                        }
                        else -> 0f
                    }
                }

                // Get stickers normalized size from original bitmap size and canvas size
                val normW = (stickerWidth / canvasWidth.toFloat()) * 2f
                // Gives the bitmap size as a share of the canvas in frame units, where the full
                // frame spans 2. A 270 px wide sticker on a 1080 px canvas gives normW 0.5. The
                // editor scale is not included.
                val normH = (stickerHeight / canvasHeight.toFloat()) * 2f

                // For framed stickers, each distance is how far the centre must move for the whole
                // bitmap to clear that edge. With posX 0 and normW 0.5, leftNorm is 1.25, so an
                // entrance starts with the centre at -1.25. Non-framed stickers move by just their
                // own size.
                val leftNorm = if (isFramed) posX + 1f + (normW / 2f) else normW
                val rightNorm = if (isFramed) 1f - posX + (normW / 2f) else normW
                val topNorm = if (isFramed) posY + 1f + (normH / 2f) else normH
                val bottomNorm = if (isFramed) 1f - posY + (normH / 2f) else normH

                // Dp offsets below are multiplied by density to get pixels, then divided by the
                // canvas size and doubled to get frame units. For example, 50 dp at density 3 on a
                // 1080 px canvas is 150 px, about 0.28.
                val density = context.resources.displayMetrics.density
                // Linear interpolation from start to end; t outside 0..1 extrapolates.
                val lerp = { start: Float, end: Float, t: Float -> start + (end - start) * t }
                alpha = opacity

                // Horizontal offsets are added to nx, while vertical pixel offsets are subtracted
                // from ny, because pixel y grows downward and frame y grows upward.
                when (category) {
                    AnimationPhase.IN -> { // Apply IN animation
                        when (currentAnimName) {
                            /* -------------------- POP UP -------------------- */
                            "Pop Up" -> {
                                // Overshoot scale
                                scale = if (progress < 0.7f) {
                                    // Scale grows from 0.5 to 1.1 over the first 70 percent and
                                    // settles back to 1.0 over the rest; at progress 0.35 it is
                                    // 0.8.
                                    lerp(0.5f, 1.1f, progress / 0.7f)
                                } else {
                                    lerp(1.1f, 1f, (progress - 0.7f) / 0.3f)
                                }
                            }

                            /* -------------------- SLIDE LEFT -------------------- */
                            "Slide Left" -> {
                                // Starts 50 dp to the right and slides into place.
                                val dx = lerp(50f, 0f, progress)
                                nx += dx * density / canvasWidth * 2f
                            }

                            /* -------------------- SLIDE RIGHT -------------------- */
                            "Slide Right" -> {
                                // Starts 50 dp to the left and slides into place.
                                val dx = lerp(-50f, 0f, progress)
                                nx += dx * density / canvasWidth * 2f
                            }

                            /* -------------------- SLIDE UP -------------------- */
                            "Slide Up" -> {
                                // Starts 50 dp lower and rises into place.
                                val dy = lerp(50f, 0f, progress)
                                ny -= dy * density / canvasHeight * 2f
                            }

                            /* -------------------- SLIDE DOWN -------------------- */
                            "Slide Down" -> {
                                // Starts 50 dp higher and drops into place.
                                val dy = lerp(-50f, 0f, progress)
                                ny -= dy * density / canvasHeight * 2f
                            }

                            /* -------------------- SPIN IN -------------------- */
                            "Spin In", "Spin In 2" -> {
                                // Because scale and alpha equal progress, the sticker begins at
                                // zero size and zero alpha while turning one full circle.
                                rotation = lerp(0f, 360f, progress)
                                scale = progress
                                alpha *= progress
                            }

                            /* -------------------- ZOOM IN -------------------- */
                            "Zoom In" -> {
                                scale = lerp(0.5f, 1f, progress)
                            }

                            /* -------------------- WAVE IN -------------------- */
                            "Wave In" -> {
                                // The offset goes from 0 to -15 dp at halfway and back to 0, so
                                // the sticker rises 15 dp and returns.
                                val dy = if (progress < 0.5f) 0f + (-15f) * (progress * 2f)
                                else (-15f) + 15f * ((progress - 0.5f) * 2f)
                                ny -= dy * density / canvasHeight * 2f
                            }

                            /* -------------------- FLY AND JUMP -------------------- */
                            "Fly and Jump" -> {
                                // Rotation eases from -30 to 0 degrees during the first 40
                                // percent, then holds at 0.
                                rotation = lerp(-30f, 0f, progress.coerceIn(0f, 0.4f) / 0.4f)
                                // Starts 50 dp below its place, jumps to 30 dp above by 70
                                // percent, then drops back into place.
                                val jump = if (progress < 0.7f) {
                                    lerp(50f, -30f, progress / 0.7f)
                                } else {
                                    lerp(-30f, 0f, (progress - 0.7f) / 0.3f)
                                }
                                ny -= jump * density / canvasHeight * 2f
                                // Fades in only between 20 and 60 percent progress: invisible
                                // before 0.2 and at full opacity after 0.6.
                                alpha = opacity * lerp(0f, 1f, (progress.coerceIn(0.2f, 0.6f) - 0.2f) / 0.4f)
                            }

                            /* -------------------- SAVIORS ARRIVAL -------------------- */
                            "Saviors Arrival" -> {
                                // Start large and invisible, smash down to original size
                                val s = lerp(3f, 1f, progress)
                                // Scale shrinks from 3 to 1 while alpha rises linearly with
                                // progress.
                                scale = s
                                alpha = opacity * progress
                            }
                        }
                    }

                    // With progress computed here, each loop formula completes one cycle every
                    // animIn milliseconds.
                    AnimationPhase.LOOP -> { // Apply Loop animation
                        when (currentAnimName) {
                            /* -------------------- WOBBLE -------------------- */
                            "Wobble" -> {
                                // One full swing of plus and minus 10 degrees per cycle.
                                rotation = 10f * sin(2f * Math.PI * progress).toFloat()
                            }

                            /* -------------------- HEARTBEAT -------------------- */
                            "Heartbeat" -> {
                                // Pulse: 1.0 -> 1.3 -> 1.0
                                scale = if (progress < 0.5f) {
                                    // Each half of the cycle covers one direction: 1.0 to 1.3,
                                    // then back to 1.0.
                                    lerp(1f, 1.3f, progress * 2f)
                                } else {
                                    lerp(1.3f, 1f, (progress - 0.5f) * 2f)
                                }
                            }

                            /* -------------------- BULLET SCREEN -------------------- */
                            "Bullet Screen" -> {
                                // Moves from 100 dp right to 100 dp left during each cycle, then
                                // jumps back when progress wraps.
                                nx += lerp(100f, -100f, progress) * density / canvasWidth * 2f
                            }

                            /* -------------------- SHOWTIME / FLICKER -------------------- */
                            "Showtime Flicker", "Showtime" -> {
                                // f oscillates between 0 and 1, dimming alpha to as low as 30
                                // percent and scaling between 0.95 and 1.05 in step.
                                val f = (sin(progress * 6f * Math.PI).toFloat() + 1f) / 2f // 3 sine cycles
                                alpha *= lerp(0.3f, 1f, f)
                                scale = lerp(0.95f, 1.05f, f)
                            }

                            /* -------------------- DRIFT UP -------------------- */
                            "Drift Up" -> {
                                // Cosine starts at the full offset, so the sticker begins 10 dp
                                // lower, reaches 10 dp higher at halfway, and returns.
                                val dy = 10f * cos(2f * Math.PI * progress).toFloat()
                                ny -= dy * density / canvasHeight * 2f
                            }

                            /* -------------------- SHOUT OUT -------------------- */
                            "Shout Out" -> {
                                // Half a sine wave, so scale goes from 0.8 to 1.2 at mid-cycle and
                                // back to 0.8.
                                val s = sin(progress * Math.PI).toFloat()
                                scale = lerp(0.8f, 1.2f, s)
                            }

                            /* -------------------- ORBIT -------------------- */
                            "Orbit" -> {
                                // Circles with a 30 dp radius, starting 30 dp to the right. dx is
                                // divided by the width and dy by the height, so the circle stays
                                // round in pixels.
                                val rad = 2f * Math.PI * progress
                                val dx = 30f * cos(rad).toFloat()
                                val dy = 30f * sin(rad).toFloat()
                                nx += dx * density / canvasWidth * 2f
                                ny -= dy * density / canvasHeight * 2f
                            }

                            /* -------------------- FILE IN -------------------- */
                            "File In" -> {
                                // Bobs 10 dp up and down, while alpha follows cosine: full at the
                                // start of the cycle and half at the midpoint.
                                val rad = 2f * Math.PI * progress
                                val dy = 10f * sin(rad).toFloat()
                                ny -= dy * density / canvasHeight * 2f
                                // Alpha loops between 0.5 and 1.0
                                val s = lerp(0.5f, 1f, (cos(rad).toFloat() + 1f) / 2f)
                                alpha *= s
                            }

                            /* -------------------- FLASHY SIDE FLIP -------------------- */
                            "Flashy Side Flip" -> {
                                rotation = 0f
                                // Cosine takes horizontal scale from 1 through 0 to -1 at the
                                // midpoint and back. Negative values mirror the bitmap, so the
                                // sticker appears to flip around its vertical axis.
                                horizontalScale = cos(2f * Math.PI * progress).toFloat()
                            }

                            /* -------------------- BLOCKS -------------------- */
                            "Blocks" -> {
                                val steps = 5f
                                // Progress is quantised into five steps, so scale jumps rather
                                // than glides. Progress 0.45 becomes 0.4, sin(0.4π) is about 0.95,
                                // and scale is about 1.18.
                                scale = lerp(0.8f, 1.2f, sin((progress * steps).toInt() / steps * Math.PI).toFloat())
                            }

                            /* -------------------- GUSHING -------------------- */
                            "Gushing" -> {
                                // Swells to 1.5 at the midpoint and shrinks back to 1.
                                val loopScale = lerp(1f, 1.5f, sin(progress * Math.PI).toFloat())
                                scale = loopScale
                            }

                            /* -------------------- DOODLE -------------------- */
                            "Doodle" -> {
                                val rad = 2f * Math.PI * progress
                                // Swings plus and minus 8 degrees once per cycle.
                                rotation = 8f * sin(rad).toFloat()
                            }
                        }
                    }

                    // With progress computed here, OUT progress stays 0 until the last animOut
                    // milliseconds, so these effects play at the end of the window.
                    AnimationPhase.OUT -> { // Apply OUT animation
                        when (currentAnimName) {
                            /* -------------------- TURN HORIZONTAL -------------------- */
                            "Turn Horizontal" -> {
                                // A quarter cosine narrows horizontal scale from 1 to 0 while the
                                // sticker fades out.
                                val rad = progress * Math.PI / 2
                                horizontalScale = cos(rad).toFloat()
                                alpha *= (1f - progress)
                            }

                            /* -------------------- SLIDING DROP -------------------- */
                            "Sliding Drop" -> {
                                alpha *= (1f - progress)
                                // Squaring progress makes the 200 dp drop start slowly and speed
                                // up; at halfway the sticker has moved 50 dp.
                                val sy = lerp(0f, 200f, progress * progress) // accelerate down
                                ny -= sy * density / canvasHeight * 2f
                            }

                            /* -------------------- FADE OUT -------------------- */
                            "Fade Out" -> {
                                alpha *= 1f - progress
                            }

                            /* -------------------- HUNGRY -------------------- */
                            "Hungry", "Hungry Whirlpool" -> {
                                // Two full turns while shrinking to nothing and fading out.
                                rotation = lerp(0f, 720f, progress)
                                scale = lerp(1f, 0f, progress)
                                alpha *= (1f - progress)
                            }

                            /* -------------------- JUMP RIGHT -------------------- */
                            "Jump Right" -> {
                                // Quick jump right and back
                                val jump = if (progress < 0.5f) {
                                    // Moves out to 30 dp right at halfway, then back.
                                    lerp(0f, 30f, progress * 2f)
                                } else {
                                    lerp(30f, 0f, (progress - 0.5f) * 2f)
                                }
                                nx += jump * density / canvasWidth * 2f
                            }

                            /* -------------------- JUMP LEFT -------------------- */
                            "Jump Left" -> {
                                // Quick jump left and back
                                val jump = if (progress < 0.5f) {
                                    // Mirrors Jump Right: out to 30 dp left at halfway, then back.
                                    lerp(0f, -30f, progress * 2f)
                                } else {
                                    lerp(-30f, 0f, (progress - 0.5f) * 2f)
                                }
                                nx += jump * density / canvasWidth * 2f
                            }

                            /* -------------------- THROW OUT -------------------- */
                            "Throw Out" -> {
                                // Moves 50 dp right and 100 dp down, turning half a circle while
                                // shrinking to 0.1 and fading out.
                                val dx = lerp(0f, 50f, progress)
                                val dy = lerp(0f, 100f, progress)
                                nx += dx * density / canvasWidth * 2f
                                ny -= dy * density / canvasHeight * 2f
                                alpha *= (1f - progress)
                                rotation = lerp(0f, 180f, progress)
                                scale = lerp(1f, 0.1f, progress)
                            }

                            /* -------------------- DISSOLVE UP -------------------- */
                            "Dissolve Up" -> {
                                alpha *= (1f - progress)
                                // sy is negative, so subtracting it raises the sticker by up to 15
                                // dp.
                                val sy = -progress * 15f
                                ny -= sy * density / canvasHeight * 2f
                            }

                            /* -------------------- BLUR -------------------- */
                            "Blur" -> {
                                alpha *= 1f - progress
                                scale = lerp(1f, 2f, progress)
                            }

                            /* -------------------- MERGING -------------------- */
                            "Merging", "Merging Shadows Out" -> {
                                alpha *= 1f - progress
                                scale = lerp(1f, 1.6f, progress)
                            }

                            /* -------------------- KNOCK OUT -------------------- */
                            "Knock Out" -> {
                                // Bounced out of the screen quickly
                                val sy = lerp(0f, 150f, progress * progress)
                                alpha *= (1f - progress)
                                rotation = lerp(0f, -20f, progress) // slight spin
                                // The 15 dp shake shrinks to 0 as progress reaches 1, across seven
                                // and a half sine cycles.
                                nx += sin(progress * 15f * Math.PI).toFloat() * 15f * (1f - progress) * density / canvasWidth * 2f // shake left-right
                                ny -= sy * density / canvasHeight * 2f
                            }

                            /* -------------------- ZOOM OUT -------------------- */
                            "Zoom Out" -> {
                                scale = lerp(1f, 0.5f, progress)
                            }

                            "Zoom Out 2" -> {
                                // A separate name with a deeper shrink, down to 0.3.
                                scale = lerp(1f, 0.3f, progress)
                            }

                            /* -------------------- TRAIL -------------------- */
                            "Trail" -> {
                                alpha *= (1f - progress)
                                // Drifts 150 dp to the right while fading out.
                                val tx = lerp(0f, 150f, progress)
                                nx += tx * density / canvasWidth * 2f
                            }

                            /* -------------------- SHAKE -------------------- */
                            "Shake" -> {
                                // Five full sine cycles of plus and minus 10 dp; alpha is left
                                // untouched.
                                nx += sin(progress * 10f * Math.PI).toFloat() * 10f * density / canvasWidth * 2f
                            }

                            /* -------------------- SHINING OUT -------------------- */
                            "Shining Out" -> {
                                alpha *= (1f - progress)
                                scale = lerp(1f, 1.4f, progress)
                                rotation = lerp(0f, 45f, progress)
                            }

                            /* -------------------- HOLLOW OUT -------------------- */
                            "Hollow Out" -> {
                                // Squared progress keeps the fade and shrink slow at first: at
                                // progress 0.5, alpha is 75 percent and scale is 0.85.
                                val s = progress * progress
                                alpha *= (1f - s)
                                scale = lerp(1f, 0.4f, s)
                            }

                            /* -------------------- DISSIPATE -------------------- */
                            "Dissipate" -> {
                                alpha *= (1f - progress)
                                val dx = lerp(0f, 20f, progress)
                                // dy ends at -50, so subtracting it raises the sticker 50 dp while
                                // it drifts 20 dp right.
                                val dy = lerp(0f, -50f, progress)
                                nx += dx * density / canvasWidth * 2f
                                ny -= dy * density / canvasHeight * 2f
                                scale = lerp(1f, 0.5f, progress)
                                rotation = lerp(0f, -5f, progress)
                            }
                        }
                    }

                    // Here the offsets come from the sticker's size rather than dp and are scaled
                    // by 1 - progress, so the full offset applies at the start and none once
                    // progress reaches 1.
                    AnimationPhase.NULL -> { // Directional and scale entrances
                        when (currentAnimName) {
                            /* -------------------- TO RIGHT -------------------- */
                            "Left To Right" -> {
                                // With leftNorm 1.25 at progress 0.2, the centre is still 1.0 left
                                // of its place.
                                nx -= leftNorm * ( 1f - progress)
                            }

                            /* -------------------- TO LEFT -------------------- */
                            "Right To Left" -> {
                                nx += rightNorm * ( 1f - progress)
                            }

                            /* -------------------- TO TOP -------------------- */
                            "Bottom To Top" -> {
                                // ny starts larger by bottomNorm, the distance that takes a framed
                                // sticker fully past the y = 1 edge, and shrinks back to the set
                                // position.
                                ny += bottomNorm * ( 1f - progress)
                            }

                            /* -------------------- TO BOTTOM -------------------- */
                            "Top To Bottom" -> {
                                // ny starts smaller by topNorm, the distance that takes a framed
                                // sticker fully past the y = -1 edge.
                                ny -= topNorm * ( 1f - progress)
                            }

                            /* -------------------- TOP LEFT -------------------- */
                            "Top Left" -> {
                                // Combines both offsets, so the start point is diagonal and the
                                // sticker moves along both axes at once.
                                nx -= leftNorm * ( 1f - progress)
                                ny -= topNorm * ( 1f - progress)
                            }

                            /* -------------------- TOP RIGHT -------------------- */
                            "Top Right" -> {
                                nx += rightNorm * ( 1f - progress)
                                ny -= topNorm * ( 1f - progress)
                            }

                            /* -------------------- BOTTOM RIGHT -------------------- */
                            "Bottom Right" -> {
                                nx += rightNorm * ( 1f - progress)
                                ny += bottomNorm * ( 1f - progress)
                            }

                            /* -------------------- BOTTOM LEFT -------------------- */
                            "Bottom Left" -> {
                                nx -= leftNorm * ( 1f - progress)
                                ny += bottomNorm * ( 1f - progress)
                            }

                            /* -------------------- ZOOM IN -------------------- */
                            "Zoom In" -> {
                                // Scale goes from 0.2 at the start to 1.0 once progress reaches 1.
                                scale = progress * 0.8f + 0.2f
                            }

                            /* ------------------- BOUNCE ------------------ */
                            "Bounce" -> {
                                // Scale is 0.5 at the start, 1.0 at halfway and 0.5 again at
                                // progress 1. Because computed progress holds at 1 after the
                                // duration, the sticker then stays at half size.
                                scale = sin(progress * Math.PI).toFloat() * 0.5f + 0.5f
                            }
                        }

                        // Handle non-framed fade in
                        if (!isFramed && timeFromStartMs < animIn) {
                            // Non-framed stickers in this phase also fade in over the first animIn
                            // milliseconds, replacing any alpha set above, even when no named
                            // branch matched.
                            alpha = opacity * progress
                        }
                    }

                    else -> {}
                }
            }

            // Keeps the anchor within the frame. Any offset that pushes past an edge moves the
            // sticker's own anchor instead, so that it can still leave the frame.
            val pastX = nx - nx.coerceIn(-1f, 1f)
            val pastY = ny - ny.coerceIn(-1f, 1f)
            // For example, nx of -1.25 gives pastX -0.25 and puts the background anchor at -1, the
            // left edge.
            nx = nx.coerceIn(-1f, 1f)
            ny = ny.coerceIn(-1f, 1f)

            // The editor scale applies to both axes. A flip makes that axis negative, which
            // mirrors the bitmap and also reverses the sign of the overlay anchor computed from
            // it.
            val baseScale = sticker.scale
            val sx = baseScale * if (sticker.flipX) -1f else 1f
            // The overlay anchor converts the overshoot into the overlay's own -1..1 space by
            // dividing by its drawn size. pastX -0.25 on a 1080 px canvas with a 270 px sticker at
            // total scale 1 gives 1.0, which puts the sticker's right edge on the frame's left
            // edge. The clamp also bounds the infinite quotient when a scale factor is 0.
            val sy = baseScale * if (sticker.flipY) -1f else 1f

            // The overlay's centre is placed at (nx, ny), or beyond the edge as above. The editor
            // rotation is negated, while the animated rotation is added as is.
            return StaticOverlaySettings.Builder()
                .setOverlayFrameAnchor(
                    if (pastX == 0f) 0f else (-pastX * canvasWidth / (stickerWidth * sx * scale * horizontalScale)).coerceIn(-1f, 1f),
                    if (pastY == 0f) 0f else (-pastY * canvasHeight / (stickerHeight * sy * scale)).coerceIn(-1f, 1f)
                )
                .setBackgroundFrameAnchor(nx, ny)
                .setRotationDegrees(
                    -(sticker.rotation) + rotation
                )
                .setScale(sx * scale * horizontalScale, sy * scale)
                .setAlphaScale(alpha)
                .build()
        }
    }
}
