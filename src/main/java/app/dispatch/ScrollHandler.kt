/*
 * Handles a callback chosen by kind. Kind 1 applies a scroll delta to a lazy list state and
 * returns how much of it was consumed. The delta is rounded to whole pixels and clamped to the
 * scroll bounds. It is then absorbed by shifting the measured layout, or, when that cannot be
 * done, turned into an item fraction plus a remeasure request.
 */
package app.dispatch

import android.content.Context
import androidx.media3.ui.PlayerView
import app.ui.lazy.StickerDataEntry
import app.ui.lazy.MeasureResult
import app.ui.lazy.ScrollPositions
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.y1_2
import androidx.compose.foundation.lazy.layout.D0_2
import androidx.compose.ui.layout.E0_2
import mathutils.Rounding
import yads.ph1
import yads.vh1

class ScrollHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ph1.a(target as vh1, p1 as Boolean)
        1 -> {
            val state = target as StickerDataEntry
            val delta = p1 as Float
            var consumed = delta
            val currentPosition = ScrollPositions.currentPosition(state)
            // Whole pixels are applied now, the fraction is kept for the next delta
            val pending = state.scrollToBeConsumed + consumed
            // For example, a stored 0.3 plus a delta of 1.4 gives 1.7. That rounds to 2 pixels and
            // leaves -0.3 for the next call.
            val rounded = Rounding.roundToLong(pending)
            state.scrollToBeConsumed = pending - rounded
            // A delta smaller than 0.0001 in size skips all work and is returned as fully
            // consumed.
            if (!(Math.abs(consumed) < 0.0001F)) {
                val targetPosition = currentPosition + rounded
                // With bounds 0 to 100, position 95 and 10 rounded pixels, the target 105 is
                // clamped to 100, so 5 pixels are applied.
                val clamped = targetPosition.coerceIn(state.minScroll, state.maxScroll)
                val wasClamped = targetPosition != clamped
                val applied = clamped - currentPosition
                val appliedFloat = applied.toFloat()
                state.consumedScroll = appliedFloat
                // The forward and backward flags change only when pixels actually move.
                if (Math.abs(applied) != 0L) {
                    (state.canScrollForwardState as y1_2<Boolean>).value = appliedFloat > 0.0F
                    (state.canScrollBackwardState as y1_2<Boolean>).value = appliedFloat < 0.0F
                }
                val layoutInfo = (state.layoutInfoState as y1_2<*>).value as MeasureResult
                val appliedInt = applied.toInt()
                val negated = -appliedInt
                var shifted = layoutInfo.shiftedBy(negated)
                // The pending result is replaced only when it also shifts. If either result fails
                // to shift, the fast path is dropped.
                if (shifted != null) {
                    val pendingResult = state.pendingMeasureResult
                    if (pendingResult != null) {
                        val shiftedPending = pendingResult.shiftedBy(negated)
                        if (shiftedPending != null) {
                            state.pendingMeasureResult = shiftedPending
                        } else {
                            shifted = null
                        }
                    }
                }
                if (shifted != null) {
                    state.applyMeasureResult(shifted, state.lookaheadEnabled, true)
                    D0_2.b(state.placementInvalidator)
                } else {
                    // The measured layout can't absorb the delta, so a remeasure is requested
                    val tracker = state.scrollTracker
                    val owner = tracker.owner
                    val fractionState = tracker.fractionState
                    // An item size of zero adds nothing to the fraction instead of dividing by
                    // zero.
                    val fraction = if (owner.itemSize() != 0) appliedInt.toFloat() / owner.itemSize() else 0.0F
                    val newFraction = (fractionState as v1_2).e() + fraction
                    (fractionState as v1_2).k(newFraction)
                    val remeasurement = (state.remeasurementState as y1_2<*>).value as E0_2?
                    remeasurement?.d()
                }
                // A clamped scroll reports only the applied pixels, leaving the rest unconsumed
                // for the caller. Otherwise the whole delta counts as consumed.
                consumed = if (wasClamped) applied.toFloat() else delta
            }
            consumed
        }
        else -> {
            val view = target as PlayerView
            p1 as Context
            view
        }
    }
}
