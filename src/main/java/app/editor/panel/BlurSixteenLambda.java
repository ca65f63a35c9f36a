/*
 * Draws a circular box filled with a three-stop linear gradient and a white BlurOn icon centred in
 * it, with the content description "Blur 16". invoke gets the Composer and the changed mask and
 * first decides whether the group may be skipped. Otherwise it builds the box's layout node by
 * hand: start the node, create or reuse it, write its measure policy, locals, key hash and
 * modifier, emit the icon as its child, then end the node. Every value the node needs is computed
 * before the node is started.
 */
package app.editor.panel;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class BlurSixteenLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 2 while skipping jumps to the group end, while changed 3
        // emits the box again.
        if (((changed & 3) != 2 || !composable.getSkipping())) {
            float iconSize = app.talnedor.processors.ScreenDimensionsKt.scaledDp(28, composable, 6);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The size is applied before the clip, so the circle is cut from a square of iconSize
            // on each side, and the gradient background added next is drawn inside that circle.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(ComposeFromJava.size(modifierCompanion, iconSize), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            Object[] colorArray = new Object[3];
            long firstColor = androidx.compose.ui.graphics.ColorKt.Color(4286019447L);
            colorArray[0] = ComposeFromJava.color(firstColor);
            long secondColor = androidx.compose.ui.graphics.ColorKt.Color(4283782485L);
            colorArray[1] = ComposeFromJava.color(secondColor);
            long thirdColor = androidx.compose.ui.graphics.ColorKt.Color(4282664004L);
            colorArray[2] = ComposeFromJava.color(thirdColor);
            List colorList = CollectionsKt.listOf(colorArray);
            androidx.compose.ui.Modifier filled = ComposeFromJava.background(clipped, ComposeFromJava.linearGradient(colorList), null, 6);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // Long.hashCode folds the 64-bit compound key into an int by xoring its high and low
            // halves before it is stored on the node.
            int hashCode = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composable.getCurrentCompositionLocalMap();
            // The modifier and the local map are read while the composer is still at the parent,
            // before startReusableNode.
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, filled);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode has to come before createNode or useNode, and endNode closes the
            // node; the icon is emitted between them so it becomes the box's child.
            composable.startReusableNode();
            // While inserting, a new node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused and the setters below only update it.
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composable, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.BlurOnKt.getBlurOn(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long tint = ComposeFromJava.White;
            // The icon size comes from a second scaledDp(28) call rather than from iconSize.
            ComposeFromJava.icon(icon, "Blur 16", ComposeFromJava.size(modifierCompanion, app.talnedor.processors.ScreenDimensionsKt.scaledDp(28, composable, 6)), tint, composable, 3120, 0);
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
