package app.dispatch

import androidx.compose.runtime.MutableState
import io.ktor.utils.io.ByteReadChannel
import semantics.PropertyReceiver
import semantics.PropertySetters
import serialization.JsonNode
import yads.NodeReader
import yads.NodeSource

/**
 * Every branch casts target to a different type, so a target that does not match its kind throws
 * ClassCastException.
 */
class BoundSwitchFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> NodeReader.read(target as NodeSource, p1 as JsonNode)
            // Writes p1 into the bound state; a non-Boolean argument fails the cast.
            1 -> {
                (target as MutableState<Boolean>).value = p1 as Boolean
                Unit
            }
            2 -> {
                PropertySetters.setDescription(p1 as PropertyReceiver, target as String)
                Unit
            }
            // Replacement body for a response: hands back the bound channel.
            else -> target as ByteReadChannel
        }
}
