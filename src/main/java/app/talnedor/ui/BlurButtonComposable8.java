/*
 * Draws a circular button: a box sized with scaledDpInt(24, ...), clipped to a circle, painted
 * with a three-stop linear gradient, and holding one centred BlurOn icon labelled "Blur 8". invoke
 * builds the modifier chain, emits a layout node by hand through the Composer, and makeLabeledIcon
 * adds the icon as the node's child before endNode. When the composer allows skipping, the group
 * is skipped and nothing is rebuilt.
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

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class BlurButtonComposable8 implements kotlin.jvm.functions.Function2 {

    public BlurButtonComposable8() {

    }

    @Override
    public final Object invoke(Object composer, Object intChanged) {
        Composer composable = (Composer) composer;
        int changed = ((Number) intChanged).intValue();
        // The node is built unless the low two bits of the changed value equal 2 and the composer
        // can skip. In that case skipToGroupEnd reuses the earlier output.
        if (((changed & 3) != 2 || !composable.getSkipping())) {
            // Circular clipped container
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The container uses 24 here, while makeLabeledIcon asks for 28 for the icon inside
            // it.
            float size = ScreenDimensionsKt.scaledDpInt(24, composable, 6);
            androidx.compose.ui.Modifier sized = ComposeFromJava.size(companion, size);
            // Clipping before the background keeps the gradient inside the circle.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(sized, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

            // Gradient background

            Object[] colors = new Object[]{ComposeFromJava.color(androidx.compose.ui.graphics.ColorKt.Color(4283782485L)), ComposeFromJava.color(androidx.compose.ui.graphics.ColorKt.Color(4281545523L)), ComposeFromJava.color(androidx.compose.ui.graphics.ColorKt.Color(4280427042L))};
            // The colors become gradient stops in array order.
            List<Object> colorList = CollectionsKt.listOf(colors);
            androidx.compose.ui.Modifier background = ComposeFromJava.background(clipped, ComposeFromJava.linearGradient(colorList), null, 6);

            // Box layout with centered content
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // The key hash and the locals are captured at this position and handed to the node
            // below.
            int keyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();

            // Composed modifiers are resolved against this composer before they are attached to
            // the node.
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, background);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A node cannot be created without an applier. invalidApplier reports the error, and
            // the throw ends the path.
            if (composable.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node is created only while inserting, which is the first composition;
            // otherwise the node already in place is reused.
            composable.startReusableNode();
            if (composable.getInserting()) composable.createNode(factory);
            else composable.useNode();
            // Each node property is set between the node's start and endNode, with the modifier
            // set last, after init.
            ComposeFromJava.set(composable, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composable, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());



            // The icon is emitted after the setup above and before composable.endNode(). This is the
            // box's only content call.
            makeLabeledIcon(composable);
            // Pairs with startReusableNode; anything emitted after this is no longer a child of
            // the box.
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }
        // Unit is the required Object result in both branches.
        return Unit.INSTANCE;
    }

    /**
     * Emits the BlurOn icon with "Blur 8" as its content description at scaledDpInt(28, ...),
     * which is larger than the container's 24.
     */
    private void makeLabeledIcon(Composer composable) {
        androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.BlurOnKt.getBlurOn(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        String label = "Blur 8";
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        float size = ScreenDimensionsKt.scaledDpInt(28, composable, 6);
        androidx.compose.ui.Modifier iconModifier = ComposeFromJava.size(companion, size);
        // The tint is fixed at ComposeFromJava.White, not the theme iconColor used by the Undo, Redo, Cancel
        // and Done icons.
        long tint = ComposeFromJava.White;
        ComposeFromJava.icon(icon, label, iconModifier, tint, composable, 0x00000C30, 0x00000000);
    }
}
