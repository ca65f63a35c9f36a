/*
 * Per-frame graphics-layer block that picks the sticker's current animation and applies it to the
 * layer. getStickerAnimationLayer receives either a 0-to-duration window read against clock, or
 * the sticker's own start/end window in milliseconds read against timeState. A LOOP phase takes
 * its progress from loopState when one is present. applyAnimationFrame then gets the phase, name,
 * progress, sticker and intSize(time).
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableLongState
import editor.models.StickerLayer
import app.compose.intSize
import androidx.compose.ui.unit.IntSize

class StickerGraphicsLayer(
    val visible: Boolean,
    val sticker: StickerLayer,
    val duration: Long,
    val clock: MutableLongState,
    val startOffset: Long,
    val timeState: State<*>,
    val loopState: InfiniteTransition.TransitionAnimationState<*, *>?,
    val time: Long
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val ctx = graphicsLayerScope

        val anim = if (visible) {
            // While visible, the animation runs from zero over the whole duration on its own clock.
            sticker.getStickerAnimationLayer(
                0L, duration, clock.longValue
            )
        } else {
            // startTime is multiplied by 1000 and truncated, so 1.5 becomes 1500; a null start
            // counts as 0.
            val start = sticker.startTime?.times(1000)?.toLong() ?: 0L
            // With no endTime the window is startOffset long, so start 1500 with startOffset 3000
            // gives an end of 4500.
            val end = sticker.endTime?.times(1000)?.toLong() ?: (start + startOffset)
            sticker.getStickerAnimationLayer(
                start, end,
                (timeState.value as Number).toLong()
            )
        }
        // A null animation skips applyAnimationFrame entirely.
        anim?.let { (name, category, progress) ->
            val resolvedProgress = when (category) {
                // Only LOOP may use loopState's value; without loopState the computed progress is
                // kept.
                AnimationPhase.LOOP -> loopState?.let { (it.value as Number).toFloat() } ?: progress
                else -> progress
            }
            ctx.applyAnimationFrame(
                category,
                name,
                resolvedProgress,
                sticker,
                intSize(time) as IntSize
            )
        }
    }
}
