/*
 * Activates position 0 of the receiver's spotlight on each call, with a body exactly matching
 * CollapseAction's.
 */
package app.search.compose

import com.bumble.appyx.components.spotlight.operation.activate

class DeactivateAction(private val receiver: RootSearchNode) : Function0<Unit> {
    override fun invoke() {
        with(receiver) {
            spotlight.activate(0f)
        }
    }
}
