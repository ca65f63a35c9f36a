/*
 * A composable lambda that draws a fixed-size surface card with a circular progress indicator at
 * its centre. It builds two nested layout nodes by hand through the Compose runtime. The outer
 * node is a Box with the surface colour, a rounded 12-unit corner shape, a 120 by 120 scaled-dp
 * size and 6 scaled-dp padding. The inner Box is aligned to the centre and sized by the stored
 * float. Each node goes through the same steps in a fixed order: start, create or reuse, set the
 * measure policy, the locals, the key hash and the modifier, then end. The two endNode calls close
 * them innermost first.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;

import app.talnedor.processors.ScreenDimensionsKt;
import app.scrollanim.IndicatorKt;
import app.ui.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedLayoutContent implements Function2 {
    /**
     * Used as the inner box's size, not as padding.
     */
    public final float padding;

    public PaddedLayoutContent(float f) {
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer is
        // skipping. For example, a word of 2 while skipping goes to skipToGroupEnd, and a word of
        // 3 always draws.
        if (((intValue & 3) != 2 || !composable.getSkipping())) {
            long j = ColorPalette.getSurface();
            float f = padding;
            androidx.compose.foundation.shape.RoundedCornerShape shape = ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDp(12, composable, 6));
            androidx.compose.ui.Modifier.Companion modifierChainBuilder = androidx.compose.ui.Modifier.Companion;
            // The modifiers are applied in this order: background, height 120, width 120, then
            // padding 6. Because the padding comes last, it sits inside the 120-unit card.
            androidx.compose.ui.Modifier boxModifier = ComposeFromJava.padding(ComposeFromJava.width(ComposeFromJava.height(ComposeFromJava.background(modifierChainBuilder, j, shape), ScreenDimensionsKt.scaledDp(120, composable, 6)), ScreenDimensionsKt.scaledDp(120, composable, 6)), ScreenDimensionsKt.scaledDp(6, composable, 6));
            androidx.compose.ui.Alignment horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
            // The centre alignment is used both by the outer Box's measure policy and to place the
            // inner box.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(horizontalAlignment, false);
            // Long.hashCode folds the 64-bit compound key into an int, which is the type
            // setCompositeKeyHash receives.
            int hashCode = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null getApplier() makes invalidApplier() run and then throw null, which raises a
            // NullPointerException, so no node is started.
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // When the composer is inserting, a new node is made from ComposeUiNode's constructor.
            // Otherwise the existing node is reused, so the setters below only apply changed
            // values.
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeFactory);
            } else {
                composable.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeFromJava.set(composable, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeFromJava.set(composable, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeFromJava.setCompositeKeyHash(composable, Integer.valueOf(hashCode), setKeyHash);
            Function1 initNode = ComposeFromJava.InitNode;
            // The outer node's setters run in this order: measure policy, locals, key hash, init,
            // then the materialized modifier.
            ComposeFromJava.init(composable, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeFromJava.set(composable, materialized, setModifier);
            // The inner modifier starts from a fresh Modifier chain, so it inherits none of the
            // outer card's background, size or padding.
            androidx.compose.ui.Modifier innerModifier = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(ComposeFromJava.size(modifierChainBuilder, f), horizontalAlignment);
            androidx.compose.ui.layout.MeasurePolicy innerPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap innerLocalMap = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier innerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, innerModifier);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeFactory);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, innerPolicy, setMeasurePolicy);
            ComposeFromJava.set(composable, innerLocalMap, setLocalMap);
            // For the inner node, the key hash and init are handed to
            // MediaDecoderSupport.setupItemLayout together with the same setter and initializer,
            // where the outer node used setCompositeKeyHash and init directly.
            MediaDecoderSupport.setupItemLayout(hashCode2, composable, setKeyHash, composable, initNode);
            ComposeFromJava.set(composable, innerMaterialized, setModifier);
            // The indicator is emitted while the inner node is still open, so it becomes that
            // node's child.
            IndicatorKt.CircularIndicatorWithPadding(0L, 0.0f, 0.0f, composable, 0, 7);
            // The first endNode closes the inner box and the second closes the outer card.
            // Changing the count or order would unbalance the node tree.
            composable.endNode();
            composable.endNode();
        } else {
            // Leaves the group's previous content in place without rebuilding either node.
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
