/*
 * Composes a card that offers to open the Wi-Fi settings: a rounded box on the Surface color,
 * sized and padded through ScreenDimensionsKt.scaledDpInt, holds a horizontally centered column
 * with a bold title, a body text and a two-button row. Both layout nodes are emitted by hand on
 * the Composer: each is started, created or reused, given its measure policy, composition locals,
 * key hash and init block, then its modifier, and closed by endNode in reverse order. The two
 * button callbacks are remembered in the slot table: an InvokeWrapper around onAction, and a
 * kind-0 MultiActionRunnable that starts the Wi-Fi settings activity from context and then calls
 * onAction.
 */
package app.compose.lambdas;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeFromJava;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.colors.TextColors;
import app.ui.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.MaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WifiSettingsScreenLambda implements Function2 {
    public final Function0 onAction;
    public final Context context;

    public WifiSettingsScreenLambda(Context context, Function0 onAction) {
        this.onAction = onAction;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int flags = (Integer) changed;
        // Content is emitted only when composer2.getSkipping() is false or the test that the
        // low two bits differ from 2 passes. Otherwise the else branch calls skipToGroupEnd().
        if (((flags & 3) != 2 || !composer2.getSkipping())) {
            // Outer padding is 12 before scaling; the same raw 12 is scaled again for the corner
            // radius.
            float padding = ScreenDimensionsKt.scaledDpInt(12, composer2, 6);
            androidx.compose.ui.Modifier modifier =
                    ComposeFromJava.padding(androidx.compose.ui.Modifier.Companion, padding);
            // 12 * 10 is 120 before scaling. It is passed to height after the Surface background
            // has been applied.
            androidx.compose.ui.Modifier m = ComposeFromJava.height(ComposeFromJava.background(modifier, ColorPalette.getSurface(), ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDpInt(12, composer2, 6))), ScreenDimensionsKt.scaledDpInt(12  * 10, composer2, 6));

            // Inner padding of 6 before scaling, applied after fillMaxWidth so it insets the
            // content inside the full-width card.
            float horizontalPadding = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);
            androidx.compose.ui.Modifier paddingValues =
                    ComposeFromJava.padding(SizeKt.fillMaxWidth(m, 1.0F), horizontalPadding);

            // Rounded card box holding the content column
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // boxKey, elements and composedModifier are read before the node is started below, and
            // the ComposeFromJava.set calls then write them into it.
            int boxKey = Long.hashCode(composer2.getCompoundKeyHash());
            CompositionLocalMap elements = composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier composedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, paddingValues);

            // The same factory is reused for the column node, so both nodes come from
            // ComposeUiNode's constructor.
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A null getApplier() ends here. If invalidApplier() returns, throw null raises a NullPointerException.
            if (composer2.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the box node that the last endNode closes; the column node is opened inside
            // it, so the two endNode calls close the column first and the box second.
            composer2.startReusableNode();
            // When inserting, a new node is made from factory; on recomposition useNode takes the
            // node already in place, and the set calls then target it.
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }

            // setLayoutDirection holds getSetResolvedCompositionLocals, setInteger holds
            // getSetCompositeKeyHash and setDensity holds getSetModifier; all of them are reused
            // for the column node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeFromJava.set(composer2, measurePolicy, setMeasurePolicy);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeFromJava.set(composer2, elements, setLayoutDirection);
            Function2 setInteger = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeFromJava.setCompositeKeyHash(composer2, boxKey, setInteger);
            Function1 updateBlock = ComposeFromJava.InitNode;
            ComposeFromJava.init(composer2, updateBlock);
            Function2 setDensity = ComposeUiNode.Companion.getSetModifier();
            ComposeFromJava.set(composer2, composedModifier, setDensity);


            androidx.compose.ui.Modifier.Companion fillMaxSize = androidx.compose.ui.Modifier.Companion;
            // The column only fills the width; no height modifier is put on it.
            androidx.compose.ui.Modifier fillSize = SizeKt.fillMaxWidth(fillMaxSize, 1.0F);

            // A horizontal alignment in spite of the name: children are centered across the width
            // and stacked from the top by Arrangement.getTop().
            androidx.compose.ui.Alignment.Horizontal verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // The 0x36 is passed unchanged as the flags argument of columnMeasurePolicy.
            MeasurePolicy layoutPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), verticalAlignment, composer2, 0x36);
            // halfSize is the column's key hash, not a size; it goes to
            // MediaDecoderSupport.setupItemLayout with setInteger and updateBlock, in place of the
            // separate setCompositeKeyHash and init calls made for the box.
            int halfSize = Long.hashCode(composer2.getCompoundKeyHash());
            CompositionLocalMap centerMap = composer2.getCurrentCompositionLocalMap();

            androidx.compose.ui.Modifier fullModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillSize);
            // Same applier check as for the box; the column node is started only after it passes.
            if (composer2.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }

            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }


            ComposeFromJava.set(composer2, layoutPolicy, setMeasurePolicy);
            ComposeFromJava.set(composer2, centerMap, setLayoutDirection);
            MediaDecoderSupport.setupItemLayout(halfSize, composer2, setInteger,composer2,updateBlock);
            ComposeFromJava.set(composer2, fullModifier, setDensity);


            // A 6-unit spacer sits above the title inside the column.
            float verticalSpacing = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);
            GifComposablesKt.VerticalSpacer(verticalSpacing, composer2, 0);

            // Strings are loaded from resources, so the title and body follow the device locale.
            String appBarTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952868, composer2, 0);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer2, 6).getTitleMedium();
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();


            // Only text, color, font weight, textAlign(5) and textStyle are set. The remaining slots
            // keep null, 0 or false.
            ComposeFromJava.styledText(
                    appBarTitle,
                    null,
                    TextColors.Title,
                    0L,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    ComposeFromJava.textAlign(0x5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer2,
                    0x180180,
                    0,
                    129978);

            String bodyText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952869, composer2, 0);
            TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodyMedium();
            // The body uses ColorPalette.getSecondary(), textAlign(3) and no font weight, unlike the
            // title.
            ComposeFromJava.styledText(
                    bodyText,
                    null,
                    ColorPalette.getSecondary(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    ComposeFromJava.textAlign(0x3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer2,
                    0x180,
                    0,
                    130042);

            // A 10-unit gap separates the body from the buttons, wider than the 6-unit gap above
            // the title.
            float buttonSpacing = ScreenDimensionsKt.scaledDpInt(10, composer2, 6);
            GifComposablesKt.VerticalSpacer(buttonSpacing, composer2, 0);

            String messagePrimary = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951829, composer2, 0);
            String messageSecondary = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952907, composer2, 0);

            // The InvokeWrapper is rebuilt only when onAction changed since the last composition
            // or the slot is still empty; otherwise the stored one is reused, so TwoTitleRow gets
            // the same callback object.
            boolean isActionChanged = composer2.changed(onAction);
            Object remembered = composer2.rememberedValue();
            Object aVar = Composer.Companion.getEmpty();

            if ((isActionChanged) || remembered == aVar) {
                remembered = new InvokeWrapper(0, onAction);
                composer2.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;

            Context context = this.context;
            // The bitwise | evaluates both checks, so each records its value in the slot table
            // even when the first is true; with || the second would be skipped.
            boolean isContextChanged = composer2.changedInstance(context) | composer2.changed(onAction);
            Object rememberedContext = composer2.rememberedValue();
            if (isContextChanged || rememberedContext == aVar) {
                // Rebuilt with the current context and onAction, so a new context replaces the
                // stored runnable instead of starting the activity from an old one.
                rememberedContext = new MultiActionRunnable(0, context, onAction);
                composer2.updateRememberedValue(rememberedContext);
            }
            Function0 actionContext = (Function0) rememberedContext;

            DualTitleButtonsKt.TwoTitleRow(messagePrimary, messageSecondary, action, (Function0) actionContext,null,null,composer2,0, 0x30);

            // The first endNode closes the column and the second the card box; dropping either
            // leaves the composer's node stack unbalanced.
            composer2.endNode();
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
