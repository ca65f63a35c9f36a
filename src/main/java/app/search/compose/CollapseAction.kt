/*
 * Moves the receiver's spotlight to position 0 each time it is invoked, with no arguments.
 */
package app.search.compose

import com.bumble.appyx.components.spotlight.operation.activate

class CollapseAction(private val receiver: RootSearchNode) : Function0<Unit> {
    override fun invoke() {
        with(receiver) {
            spotlight.activate(0f)
        }
    }
}
