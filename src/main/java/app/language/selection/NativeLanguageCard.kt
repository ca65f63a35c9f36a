package app.language.selection

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.talnedor.processors.ScreenDimensionsKt
import app.layout.ModifierSizing
import app.nativead.InnerNativeAdManager
import app.nativead.NativeAdPanel

/**
 * Column content that places a native ad in a sized, padded Box. sc is forwarded to the ad panel
 * through CallbackAction.
 */
class NativeLanguageCard(
    val context: Context,
    val sc: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // The size comes from ModifierSizing with 155 and 1.0f. Padding of 4 scaled dp is then
            // applied on every side.
            val modifier = ModifierSizing.sized(155, composer, 6, Modifier, 1.0f)
                .padding(ScreenDimensionsKt.scaledDp(4, composer, 6))

            // Box node that hosts the native ad
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // Emitting a node needs an applier. invalidApplier is called when none is attached.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion. Recomposition reuses the existing
            // one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Q1_2.c(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Q1_2.a(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Q1_2.b(composer, ComposeUiNode.k)
            Q1_2.c(composer, boxModifier, ComposeUiNode.SetModifier)

            // Keyed on the current native ad state so the ad content is recreated when it changes
            composer.startMovableGroup(1553766288, InnerNativeAdManager.nativeAdState.value)
            val fillMaxSize = Modifier.fillMaxSize()
            // Rebuilt when sc changes, so the panel never calls a stale callback.
            val callbackChanged = composer.changed(sc)
            var onAction = composer.rememberedValue()
            if (callbackChanged || onAction === Composer.Empty) {
                onAction = CallbackAction(sc, 0)
                composer.updateRememberedValue(onAction)
            }
            NativeAdPanel.Content(
                context,
                fillMaxSize,
                "language_selection_native",
                onAction as () -> Unit,
                composer,
                432
            )
            // Must close before endNode, so the movable group stays nested inside the Box node.
            composer.endMovableGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
