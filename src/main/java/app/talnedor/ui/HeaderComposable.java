/*
 * Draws a circle of scaledDpInt(24, ...) with no background. It emits a Box-style layout node by
 * hand and places a single optionIndicator inside it that fills the box. When the composer can
 * skip, the group is skipped instead.
 */
package app.talnedor.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.layout.MeasurePolicy;

import app.talnedor.processors.ScreenDimensionsKt;

import kotlin.Unit;

public final class HeaderComposable implements kotlin.jvm.functions.Function2 {

    public HeaderComposable() {
    }

    @Override
    public final Object invoke(Object composer, Object intChanged) {
        Composer composable = (Composer) composer;
        int changed = ((Number) intChanged).intValue();
        // The node is rebuilt unless the low two bits of the changed value equal 2 and the
        // composer allows skipping.
        if (((changed & 3) != 2 || !composable.getSkipping())) {
            // Circular clipped container
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            float size = ScreenDimensionsKt.scaledDpInt(24, composable, 6);
            androidx.compose.ui.Modifier sized = ComposeFromJava.size(companion, size);
            // Only the clip is applied, so any painting inside the circle comes from the indicator
            // child.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(sized, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

            // Box layout with centered content
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // The key hash and locals are captured here and handed to the node below.
            int keyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();

            // The clipped modifier is resolved against this composer before it is attached.
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, clipped);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Without an applier no node can be created, so the error is reported and the path
            // ends.
            if (composable.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node is created only while inserting; otherwise the existing node is reused.
            composable.startReusableNode();
            if (composable.getInserting()) composable.createNode(factory);
            else composable.useNode();
            // The node's properties are set between its start and endNode, with the modifier set
            // last.
            ComposeFromJava.set(composable, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composable, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());

            // A fraction of 1.0 makes the indicator take the whole 24-size clipped box.
            androidx.compose.ui.Modifier fillModifier = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            float indicatorSize = 8.0f;
            long primaryColor = androidx.compose.ui.graphics.ColorKt.Color(4292730333L);
            long secondaryColor = androidx.compose.ui.graphics.ColorKt.Color(4289374890L);
            // 3510 goes into the changed-flags slot and 0 into the slot that BrushSliderComposable
            // fills with iconRes.
            ComposeFromJava.optionIndicator(indicatorSize, 3510, 0, primaryColor, secondaryColor, composable, fillModifier);

            // This closes the node, so the indicator emitted above is its only child.
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
