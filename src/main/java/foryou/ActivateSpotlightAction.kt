/*
 * Stores index in pageState as the current page, then activates the node's spotlight at that same
 * index as a float.
 */
package foryou

import androidx.compose.runtime.MutableIntState
import com.bumble.appyx.components.spotlight.operation.activate

class ActivateSpotlightAction(
    val index: Int,
    val node: RootAudioNode,
    val pageState: MutableIntState
) : Function0<Unit> {

    override operator fun invoke() {
        pageState.intValue = index
        node.spotlight.activate(index.toFloat())
    }
}
