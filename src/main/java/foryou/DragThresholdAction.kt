/*
 * Runs at drag end: moves one page back or forward when the accumulated offset passes half of
 * dragThreshold, then clears the offset.
 */
package foryou

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.bumble.appyx.components.spotlight.operation.activate

class DragThresholdAction(
    val dragThreshold: Float,
    val node: RootAudioNode,
    val pages: kotlin.enums.EnumEntries<*>,
    val offsetState: MutableFloatState,
    val pageState: MutableIntState
) : Function0<Unit> {

    override operator fun invoke() {
        val offset = offsetState.floatValue
        val threshold = dragThreshold

        when {
            // Positive offset steps back and negative steps forward, within 0 to pages.size - 1;
            // with threshold 100 on page 2, offset 60 gives page 1 and offset -60 gives page 3.
            offset > threshold / 2.0f && pageState.intValue > 0 -> {
                pageState.intValue = pageState.intValue - 1

                node.spotlight.activate(pageState.intValue.toFloat())
            }

            offsetState.floatValue < -(threshold / 2.0f) &&
                    pageState.intValue < pages.size - 1 -> {

                pageState.intValue = pageState.intValue + 1

                node.spotlight.activate(pageState.intValue.toFloat())
            }

            else -> {
                // No action
            }
        }

        // Cleared in every case so the next drag starts at zero.
        offsetState.floatValue = 0.0f
    }
}
