/*
 * Holds three lambda bodies selected by variant. Variant 0 draws a circular gradient box with a
 * white BlurOn icon described as "Blur 8", building the box node by hand in the same steps as
 * BlurSixteenLambda but from a base size of 24 and with its own color stops. Variant 1 draws an
 * image whose resource depends on the theme flag. Any other variant treats its arguments as a
 * SaverScope and a TextRange and returns the range as a two-element list of ints. The first two
 * branches follow the Composer skip check; the last branch uses no composer.
 */
package app.editor.panel;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;

import androidx.compose.ui.text.TextRange;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class MultiStepArgsLambda implements Function2 {
    public final int variant;

    public MultiStepArgsLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping; changed 3 always emits the box.
                if (((changed & 3) != 2 || !composable.getSkipping())) {
                    float iconSize = app.talnedor.processors.ScreenDimensionsKt.scaledDp(24, composable, 6);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(ComposeFromJava.size(modifierCompanion, iconSize), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    Object[] colorArray = new Object[3];
                    long firstColor = androidx.compose.ui.graphics.ColorKt.Color(4283782485L);
                    colorArray[0] = ComposeFromJava.color(firstColor);
                    long secondColor = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
                    colorArray[1] = ComposeFromJava.color(secondColor);
                    long thirdColor = androidx.compose.ui.graphics.ColorKt.Color(4280427042L);
                    colorArray[2] = ComposeFromJava.color(thirdColor);
                    List colorList = CollectionsKt.listOf(colorArray);
                    androidx.compose.ui.Modifier filled = ComposeFromJava.background(clipped, ComposeFromJava.linearGradient(colorList), null, 6);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    // Long.hashCode folds the 64-bit compound key hash into an int by xoring its
                    // halves before setCompositeKeyHash stores it.
                    int hashCode = Long.hashCode(composable.getCompoundKeyHash());
                    CompositionLocalMap currentCompositionLocalMap = composable.getCurrentCompositionLocalMap();
                    // The materialized modifier and the composition locals are taken before
                    // startReusableNode, while the composer is still positioned at the parent.
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, filled);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (composable.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The steps must stay in this order: start, create or reuse, the setters, the
                    // child icon, then endNode. The icon is emitted before endNode so it becomes
                    // the box's child.
                    composable.startReusableNode();
                    // While inserting, a node is created from the ComposeUiNode constructor;
                    // otherwise the node already in place is reused and only its values are set
                    // again.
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
                    // The icon's size comes from scaledDp(28) while the box above is sized from
                    // scaledDp(24), so the icon is requested larger than its circular container.
                    ComposeFromJava.icon(icon, "Blur 8", ComposeFromJava.size(modifierCompanion, app.talnedor.processors.ScreenDimensionsKt.scaledDp(28, composable, 6)), tint, composable, 3120, 0);
                    composable.endNode();
                } else {
                    composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composable2 = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                if (((changed & 3) != 2 || !composable2.getSkipping())) {
                    // The resource id is chosen from AppTheme.isDarkTheme each time this branch
                    // composes, and the painter is then sized from scaledDp(24) with no content
                    // description.
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(app.ui.theme.AppTheme.isDarkTheme ? 2131231494 : 2131231495, composable2, 0);
                    float iconSize = app.talnedor.processors.ScreenDimensionsKt.scaledDp(24, composable2, 6);
                    ImageKt.Image(painter, null, ComposeFromJava.size(androidx.compose.ui.Modifier.Companion, iconSize), null, null, 0.0f, null, composable2, 56, 120);
                } else {
                    composable2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.saveable.SaverScope scope = (androidx.compose.runtime.saveable.SaverScope) obj;
                // Splits the packed range into its high and low 32 bits and reads packedTextRange
                // twice, once for each half. For a packed value of 0x0000000300000007 the returned
                // list is [3, 7].
                Integer[] numArr = new Integer[2];
                TextRange range = (TextRange) obj2;
                numArr[0] = (int) (ComposeFromJava.packedTextRange(range) >> 32);
                // The mask keeps the low half, and the int cast turns a low half above 2147483647
                // into a negative number, so the list can hold negative ints.
                numArr[1] = (int) (ComposeFromJava.packedTextRange(range) & 4294967295L);
                return CollectionsKt.arrayListOf(numArr);
            }
        }
    }
}
