/*
 * Runs one of three two-argument actions on the bound target, chosen by kind. Kind 0 forwards to a
 * request handler. Kind 1 reads a text entry's label inside a composer group. Every other kind
 * emits a fixed-size Box layout node around the bound composable content.
 */
package app.dispatch

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import text.ProcessTextEntry
import theme.Sizes
import yads.RequestCallback
import yads.RequestContext
import yads.RequestHandler

class SwitchedFunction2(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> RequestHandler.handle(target as RequestHandler, p1 as RequestContext, p2 as RequestCallback)
            1 -> run {
                val entry = target as ProcessTextEntry
                val composer = p1 as Composer
                // The start and end calls stay paired around the read, so the group closes even
                // though no UI is emitted.
                composer.startReplaceGroup(666084174)
                val block = entry.label
                composer.endReplaceGroup()
                block
            }
            else -> run {
                val content = target as ComposableLambda
                val paddingArg = p1 as Composer
                val changed = p2 as Int
                // Box of fixed size, centred content.
                if (paddingArg.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val d0 = Sizes.boxSize
                    val sizeMod = Modifier.size(d0, d0)
                    val boxMap = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hash = paddingArg.compoundKeyHash
                    val scopeMap = paddingArg.currentCompositionLocalMap
                    val modifiedChain = paddingArg.materializeModifier(sizeMod)

                    val uiFactory = ComposeUiNode.Constructor

                    // This throws when no applier is present, before any node is started.
                    if (paddingArg.applier == null) {
                        invalidApplier()
                    }
                    // A new node is created while inserting; otherwise the existing one is reused
                    // in place.
                    paddingArg.startReusableNode()
                    if (paddingArg.inserting) {
                        paddingArg.createNode(uiFactory)
                    } else {
                        paddingArg.useNode()
                    }

                    Updater<ComposeUiNode>(paddingArg).set(boxMap, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(paddingArg).set(scopeMap, ComposeUiNode.SetResolvedCompositionLocals)

                    val propSetter = ComposeUiNode.SetCompositeKeyHash
                    // The hash is reapplied only for a new node or when the remembered hash
                    // differs.
                    if (paddingArg.inserting || (paddingArg.rememberedValue() != hash)) {
                        AnimationType.applyCompositeKeyHash(hash, paddingArg, hash, propSetter)
                    }

                    Updater<ComposeUiNode>(paddingArg).set(modifiedChain, ComposeUiNode.SetModifier)

                    // Children compose after every property is set and before endNode closes this
                    // node.
                    content.invoke(paddingArg, 0)
                    paddingArg.endNode()
                } else {
                    // Skipping leaves the previously composed Box unchanged.
                    paddingArg.skipToGroupEnd()
                }
                Unit
            }
        }
}
