/*
 * Works out the timing arguments for a text layer's animations and passes them to Td_2.f, or
 * returns null when disabled. Without a transform, the layer's own times in milliseconds are used.
 * With a transform, the arguments are 0, startTime and clock.o().
 */
package app.editor.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.r0_2
import com.google.android.gms.internal.ads.Td_2
import core.TimeRange
import editor.models.TextLayer

class ResolveTextBounds(
    private val enabled: Boolean,
    private val useTransform: Boolean,
    private val layer: TextLayer,
    private val startTime: Long,
    private val clock: r0_2,
    private val range: TimeRange<*, *, *>?,
    private val fallbackEnd: Long,
    private val durationState: State<Long>
) : () -> Any? {
    override fun invoke(): Any? {
        if (!enabled) return null

        if ( !useTransform ) {
            val start = layer.startTime?.times(1000)?.toLong() ?: 0L
            val end = layer.endTime?.times(1000)?.toLong()

            // Captions are shifted by the range's offset minus its trim start. Example: start 2 s,
            // offset 1 s and trim start 0.5 s give 2000 − 500 + 1000 = 2500 ms. A missing caption
            // end counts as 0 before the shift.
            val (baseStart, baseEnd) = if ( layer.isCaption == true && range != null ) {
                val offset = ( ( range.first as Number ).toDouble() * 1000 ).toLong()
                val trimStart = ( ( range.second as Number ).toDouble() * 1000 ).toLong()
                Pair(
                    (start - trimStart) + offset,
                    ((end ?: 0L) - trimStart) + offset
                )
            } else {
                // A layer that is not a caption and has no end time uses fallbackEnd.
                Pair( start, end ?: fallbackEnd )
            }

            return Td_2.f(
                layer.animationIn,
                layer.animationLoop,
                layer.animationOut,
                baseStart,
                baseEnd,
                durationState.value
            )
        } else {
            // startTime is used only in this branch.
            val playhead = clock.o()
            return Td_2.f(
                layer.animationIn,
                layer.animationLoop,
                layer.animationOut,
                0L,
                startTime,
                playhead
            )
        }
    }
}
