package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import C.P_2
import D0.O_2
import androidx.compose.runtime.L1_2
import androidx.compose.runtime.r0_2
import editor.models.StickerLayer

class StickerGraphicsLayer(
    val visible: Boolean,
    val sticker: StickerLayer,
    val duration: Long,
    val clock: r0_2,
    val startOffset: Long,
    val timeState: L1_2<*>,
    val loopState: P_2.a_2<*, *>?,
    val time: Long
) : Function1<O_2, Unit> {
    override fun invoke(graphicsLayerScope: O_2) {
        val ctx = graphicsLayerScope

        val anim = if (visible) {
            // While visible, the animation runs from zero over the whole duration on its own clock.
            StickerAnimationUtils.getStickerAnimationLayer(
                sticker, 0L, duration, clock.o()
            )
        } else {
            // Stored times are scaled by 1000, e.g. 1.5 becomes 1500; a missing end falls back to
            // start plus startOffset.
            val start = sticker.startTime?.times(1000)?.toLong() ?: 0L
            val end = sticker.endTime?.times(1000)?.toLong() ?: (start + startOffset)
            StickerAnimationUtils.getStickerAnimationLayer(
                sticker, start, end,
                (timeState.value as Number).toLong()
            )
        }
        // When the helper returns null, no frame is applied and the layer keeps its previous look.
        anim?.let { (name, category, progress) ->
            val resolvedProgress = when (category) {
                // Loop animations take progress from loopState when it exists, so repeating motion
                // follows that state instead of the computed value.
                AnimationPhase.LOOP -> loopState?.let { (it.value as Number).toFloat() } ?: progress
                else -> progress
            }
            applyAnimationFrame(
                ctx,
                category,
                name,
                resolvedProgress,
                sticker,
                time
            )
        }
    }
}
