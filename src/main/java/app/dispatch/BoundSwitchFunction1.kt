package app.dispatch

import androidx.compose.runtime.MutableState
import io.ktor.utils.io.ByteReadChannel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
// import serialization.JsonNode (SDK internal, not in the build)
// import yads.NodeReader (SDK internal, not in the build)
// import yads.NodeSource (SDK internal, not in the build)

/**
 * Every branch casts target to a different type, so a target that does not match its kind throws
 * ClassCastException.
 */
class BoundSwitchFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // 0 -> NodeReader.read(target as NodeSource, p1 as JsonNode)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // Writes p1 into the bound state; a non-Boolean argument fails the cast.
            1 -> {
                (target as MutableState<Boolean>).value = p1 as Boolean
                Unit
            }
            2 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = target as String
                Unit
            }
            // Replacement body for a response: hands back the bound channel.
            else -> target as ByteReadChannel
        }
}
