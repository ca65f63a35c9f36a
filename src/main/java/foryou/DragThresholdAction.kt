package foryou

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.q0_2
import com.bumble.appyx.components.spotlight.operation.activate

class DragThresholdAction(
    val dragThreshold: Float,
    val node: RootAudioNode,
    val pages: Ce.a_2<*>,
    val offsetState: p0_2,
    val pageState: q0_2
) : Function0<Unit> {

    /**
     * A page changes only when the offset passes half the threshold. A positive offset goes back,
     * a negative one forward, within 0 to pages.size − 1. Example: threshold 200, offset 120 on
     * page 2 gives page 1.
     */
    override operator fun invoke() {
        val offset = offsetState.e()
        val threshold = dragThreshold

        when {
            offset > threshold / 2.0f && pageState.intValue > 0 -> {
                pageState.a(pageState.intValue - 1)

                node.spotlight.activate(pageState.intValue.toFloat())
            }

            offsetState.e() < -(threshold / 2.0f) &&
                    pageState.intValue < pages.size - 1 -> {

                pageState.a(pageState.intValue + 1)

                node.spotlight.activate(pageState.intValue.toFloat())
            }

            else -> {
                // No action
            }
        }

        // Resets to 0 in every case, including when no page changed.
        offsetState.k(0.0f)
    }
}
