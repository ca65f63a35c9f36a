/*
 * Logs the node name, then switches the receiver's spotlight: an exact, case-sensitive match on
 * "ChildsNode" activates position 1, and any other name, including an empty one, activates
 * position 0.
 */
package app.search.compose

import app.util.DebugLog
import com.bumble.appyx.components.spotlight.operation.activate

class RootSearchRouteHandler(private val receiver: RootSearchNode) : Function1<String, Unit> {
    override fun invoke(nodeName: String) {
        with(receiver) {
            DebugLog.write("LAUNCHED_LOG", "RootSearchNode......." + nodeName)
            if (nodeName == "ChildsNode") {
                spotlight.activate(1f)
            } else {
                spotlight.activate(0f)
            }
        }
    }
}
