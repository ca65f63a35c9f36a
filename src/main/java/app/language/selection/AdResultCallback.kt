package app.language.selection

// import androidx.compose.foundation.layout.InsetsConsumingModifierNode (Compose 1.8, not in the build)
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.util.DebugLog

/**
 * Mode 0 stores an ad load result; any other mode passes insets down to a traversed node.
 */
class AdResultCallback(val inner: Any?, val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val state = inner as MutableState<Boolean>
                val result = p1 as Boolean
                DebugLog.write("native_ad_log", "loadExportNativeAd result: $result")
                // The load result is written into the shared state so the screen recomposes with
                // it.
                state.value = result
                return Unit
            }

            // else -> {
            //     val outer = inner as InsetsConsumingModifierNode
            //     val node = p1 as InsetsConsumingModifierNode
            //     val insets = outer.c
            //     // Only notify descendants whose insets actually changed
            //     if (node.b != insets) {
            //         node.b = insets
            //         node.M1()
            //     }
            //     // Children of this node are not visited; traversal continues with its siblings.
            //     return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            // }
            else -> throw UnsupportedOperationException("waits for Compose 1.8's InsetsConsumingModifierNode: in no file of the build")
        }
    }
}
