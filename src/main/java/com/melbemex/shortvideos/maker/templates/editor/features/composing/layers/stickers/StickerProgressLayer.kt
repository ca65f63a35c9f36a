/*
 * Per-frame graphics-layer block that computes progress for one animation phase of a sticker. It
 * passes that progress, clamped to 0..1, to applyAnimationFrame along with key and
 * intSize(duration). When neither active nor paused, progress comes from timeState measured
 * against the sticker's millisecond window and frameCount. Otherwise it is progressState's value,
 * or 0 when there is none.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State
import editor.models.StickerLayer
import app.compose.intSize
import androidx.compose.ui.unit.IntSize

class StickerProgressLayer(
    val active: Boolean,
    val paused: Boolean,
    val progressState: InfiniteTransition.TransitionAnimationState<*, *>?,
    val timeState: State<*>,
    val sticker: StickerLayer,
    val startOffset: Long,
    val animationType: AnimationPhase,
    val frameCount: Int,
    val key: String,
    val duration: Long
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val ctx = graphicsLayerScope
        val progress = if (!active && !paused) {
            val start = sticker.startTime?.times(1000)?.toLong() ?: 0L
            val end = sticker.endTime?.times(1000)?.toLong() ?: (start + startOffset)
            val time = (timeState.value as Number).toLong()
            // Ordinals 1 and 4 count from the start, 2 counts up to the end, 3 repeats every frameCount.
            when (animationType.ordinal) {
                // With start 1000, frameCount 500 and time 1250 this gives 250/500 = 0.5; times
                // before start give 0, and times past start + 500 give 1.
                1, 4 -> {
                    val elapsed = time - start
                    if (elapsed < 0) 0f else (elapsed / frameCount.toFloat()).coerceIn(0f, 1f)
                }
                2 -> {
                    // Covers the last frameCount units before end; with end 4000, frameCount 500
                    // and time 3750 it gives (3750 - 3500)/500 = 0.5.
                    val elapsed = time - (end - frameCount)
                    if (elapsed < 0) 0f else (elapsed / frameCount.toFloat()).coerceIn(0f, 1f)
                }
                3 -> {
                    val elapsed = time - start
                    // Wraps every frameCount, so elapsed 1250 with frameCount 500 gives 250/500 =
                    // 0.5; frameCount must be non-zero, because elapsed % 0 throws
                    // ArithmeticException.
                    if (elapsed < 0) 0f else (elapsed % frameCount).toFloat() / frameCount
                }
                else -> 0f
            }
        } else progressState?.let { (it.value as Number).toFloat() } ?: 0f

        // The final coerceIn also bounds progressState's value, which is not clamped anywhere
        // earlier.
        ctx.applyAnimationFrame(
            animationType,
            key,
            progress.coerceIn(0f, 1f),
            sticker,
            intSize(duration) as IntSize
        )
    }
}
