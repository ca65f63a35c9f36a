package foryou

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Pointer handler passing DragThresholdAction and DragOffsetUpdater to G.E_2.e. Both share
 * offsetState.
 */
class DragGestureHandler(
    val dragThreshold: Float,
    val node: RootAudioNode,
    val pages: Ce.a_2<RootAudioNode.Page>,
    val offsetState: p0_2,
    val pageState: q0_2
) : PointerInputEventHandler {

    override fun invoke(
        scope: P0.E_2,
        continuation: ze.b_2<in Unit>
    ): Any? {

        val result = G.E_2.e(
            scope,
            null,
            DragThresholdAction(
                dragThreshold,
                node,
                pages,
                offsetState,
                pageState
            ),
            DragOffsetUpdater(offsetState),
            continuation,
            5
        )

        // Returns the suspension marker so the caller waits. Any other result is reported as Unit.
        return if (result ===
            Ae.a_2.COROUTINE_SUSPENDED
        ) {
            result
        } else {
            Unit
        }
    }
}
