/*
 * Applies a one-argument action by caseId. Case 1 switches whether a text node shows its
 * substitution, and the default case hands a FileItem to a stored callback.
 */
package app.dispatch

import files.FileItem
import nodes.DrawInvalidation
import nodes.NodeOwners
import text.TextNode
import yads.g62
import yads.jl2

class SettingsUpdater(val target: Any?, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> jl2.b(target as jl2, arg as g62)
            1 -> {
                val node = target as TextNode
                val showSubstitution = arg as Boolean
                val substitution = node.substitution
                // Without a substitution there is nothing to switch, so the node is left untouched
                // and false is returned.
                if (substitution == null) {
                    false
                } else {
                    substitution.isShowingSubstitution = showSubstitution
                    // Semantics, measurement and draw are all invalidated so the switched text is
                    // laid out and redrawn. The true result reports the change.
                    NodeOwners.requireLayoutNode(node).invalidateSemantics()
                    NodeOwners.requireLayoutNode(node).invalidateMeasurements()
                    DrawInvalidation.invalidateDraw(node)
                    true
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<FileItem, Any?>
                callback.invoke(arg as FileItem)
                Unit
            }
        }
    }
}
