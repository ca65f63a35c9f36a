package foryou

import androidx.compose.runtime.q0_2
import com.bumble.appyx.components.spotlight.operation.activate

class ActivateSpotlightAction(
    val index: Int,
    val node: RootAudioNode,
    val pageState: q0_2
) : Function0<Unit> {

    /**
     * Page state is set first, then the spotlight is activated at the same index as a float.
     */
    override operator fun invoke() {
        pageState.a(index)
        node.spotlight.activate(index.toFloat())
    }
}
