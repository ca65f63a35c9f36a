/*
 * Draws a rounded card whose centered column holds an icon box, a title, a subtitle and a row with
 * a dismiss button and a continue button. Colors come from the ThemeStyle, and sizes come from
 * ScreenDimensionsKt scaling. The two click wrappers are remembered in the composer, so they are
 * rebuilt only when their callbacks change. expandedState is read twice: once to choose the card
 * height and once to choose which replace group follows the row.
 */
package app.editor.panel;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeFromJava;

import app.talnedor.processors.ScreenDimensionsKt;
import app.captions.ComposeFloatLogUtils;
import app.compose.lambdas.InvokeWrapper;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.ui.theme.ThemeStyle;
import app.ui.theme.ColorPalette;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.RewardDialogWidgetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final ThemeStyle uiState;
    public final MutableState expandedState;
    public final Function0 onDismiss;
    public final Function0 onContinue;

    /**
     * uiState supplies the card background, title, subtitle and dismiss label colors.
     * expandedState drives both the card height and the trailing replace group.
     */
    public ScreenContentLambda(ThemeStyle uiState1, MutableState expandedState1, Function0 onDismiss, Function0 onContinue1) {
        this.uiState = uiState1;
        this.expandedState = expandedState1;
        this.onDismiss = onDismiss;
        this.onContinue = onContinue1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composable = (Composer)p1;
        // p2 is unboxed here, so a null or non-Integer second argument fails before anything is
        // drawn.
        int changed = (Integer)p2;
        // The body runs unless the low two bits of changed are 2 and the composer is skipping.
        // For example, changed 2 gives false and 3 gives true. Otherwise skipToGroupEnd() is the
        // only call made.
        if (((changed & 3) != 2 || !composable.getSkipping())) {
            // scaledDpInt(12, composable, 6) is computed twice, once for this outer padding and
            // once for the card background's corner radius.
            float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composable, 6);
            androidx.compose.ui.Modifier.Companion modifierChainBuilder = androidx.compose.ui.Modifier.Companion;
            // Padding comes before the background in the chain, so the colored rounded background
            // fills only the area inside this padding.
            androidx.compose.ui.Modifier paddedModifier = ComposeFromJava.padding(modifierChainBuilder, outerPadding);
            ThemeStyle appColors = this.uiState;
            float scaledDp = ScreenDimensionsKt.scaledDpInt(12, composable, 6);
            androidx.compose.ui.Modifier cardBackground = ComposeFromJava.background(paddedModifier, appColors.getCardBackground(), ComposeFromJava.roundedCornerShape(scaledDp));
            boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
            // Example: expanded true passes key 1073422936 and 275 to measureFloat, and false
            // passes 1073423352 and 170. The float returned becomes the card height.
            int groupKey = expanded ? 1073422936 : 1073423352;
            int maxHeight = expanded ? 275 : 170;
            float cardHeight = ComposeFloatLogUtils.measureFloat(composable, groupKey, maxHeight, composable, 6);
            // The chain order is background, then fixed height, then full width, then 6 scaled dp
            // of inner padding. The padding therefore sits inside the colored, sized card.
            androidx.compose.ui.Modifier card = ComposeFromJava.padding(SizeKt.fillMaxWidth(
                    ComposeFromJava.height(cardBackground, cardHeight), 1.0F), ScreenDimensionsKt.scaledDpInt(6, composable, 6));
            // This one center alignment is shared by the card box, the icon box, both button boxes
            // and the dismiss row's align call.
            androidx.compose.ui.Alignment alignmentPosition = androidx.compose.ui.Alignment.Companion.getCenter();
            // The false argument leaves propagateMinConstraints off, so children of the card box
            // are not forced to the box's minimum size.
            MeasurePolicy cardPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentPosition, false);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts. These values are then written into the node, and each later node repeats
            // this.
            int cardKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap cardLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier composedCard = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, card);
            ComposeUiNode.Companion.getClass();
            // One node constructor is fetched here and reused by all seven nodes this lambda
            // creates.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // invalidApplier() is expected to throw. If it ever returns, throw null raises a
            // NullPointerException, so nothing below runs while getApplier() is null.
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // This sequence repeats for every box, column and row below: the null check,
            // startReusableNode(), the getInserting() branch, then the ComposeFromJava setters or
            // setupItemLayout. Each copy keeps this order.
            composable.startReusableNode();
            if (composable.getInserting()) {
                // getInserting() is true on first composition, so a new node is created. On
                // recomposition the existing node is reused in place.
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, cardPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, cardLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // Later nodes pass the same key hash and setters through MediaDecoderSupport.setupItemLayout
            // instead of calling setCompositeKeyHash and init here directly.
            ComposeFromJava.setCompositeKeyHash(composable, cardKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, composedCard, ComposeUiNode.Companion.getSetModifier());
            // The column fills the width and then wraps its content, centered, with unbounded set
            // to false.
            androidx.compose.ui.Modifier columnBase = SizeKt.wrapContentSize(SizeKt.fillMaxWidth(modifierChainBuilder, 1.0F), androidx.compose.ui.Alignment.Companion.getCenter(), false);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Children stack from the top and are centered horizontally inside the column.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composable, 54);
            int columnKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, columnBase);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            MediaDecoderSupport.setupItemLayout(columnKeyHash, composable, ComposeUiNode.Companion.getSetCompositeKeyHash(), composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // The icon box is sized by a single value of 48 scaled dp.
            androidx.compose.ui.Modifier iconBoxBase = ComposeFromJava.size(modifierChainBuilder,
                    ScreenDimensionsKt.scaledDpInt(48, composable, 6));
            MeasurePolicy iconBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentPosition, false);
            int iconBoxKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap iconBoxLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier iconBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, iconBoxBase);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, iconBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, iconBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            MediaDecoderSupport.setupItemLayout(iconBoxKeyHash, composable, ComposeUiNode.Companion.getSetCompositeKeyHash(), composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, iconBoxModifier, ComposeUiNode.Companion.getSetModifier());

            // showTitleText draws inside the icon box. The endNode right after closes that box, so
            // the spacer and texts that follow are children of the column.
            GifComposablesKt.showTitleText(composable, 0);
            composable.endNode();
            // The gap between the icon box and the title is 8 scaled dp, and the gap before the
            // button row is 16 scaled dp.
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(8, composable, 6), composable, 0);
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951914, composable, 0);
            androidx.compose.ui.text.font.FontWeight boldWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long titleSize = ScreenDimensionsKt.scaledSp(16, composable, 6);
            // The title is bold at 16 scaled sp, colored by getTitleColor, with textAlign(3) and
            // no modifier.
            ComposeFromJava.text(title, null, appColors.getTitleColor(), titleSize, null, boldWeight, null, 0L,
                    null, ComposeFromJava.textAlign(3), 0L, 0, false, 0, 0, null, composable, 1572864, 0, 261034);
            String subtitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952765, composable, 0);
            long subtitleSize = ScreenDimensionsKt.scaledSp(12, composable, 6);
            // The subtitle is 12 scaled sp and uses the default weight, because the font weight
            // argument is null here, unlike the title's bold weight.
            ComposeFromJava.text(subtitle, null, appColors.getSubtitleText(), subtitleSize, null, null, null, 0L,
                    null, ComposeFromJava.textAlign(3), 0L, 0, false, 0, 0, null, composable, 0, 0, 261098);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(16, composable, 6), composable, 0);
            // The row base is 32 scaled dp tall, with symmetric padding of 4 scaled dp and 0, and
            // then full width.
            androidx.compose.ui.Modifier rowBase = SizeKt.fillMaxWidth(ComposeFromJava.paddingSymmetric(
                    ComposeFromJava.height(modifierChainBuilder, ScreenDimensionsKt.scaledDpInt(32, composable, 6)),
                    ScreenDimensionsKt.scaledDpInt(4, composable, 6), 0.0F, 2), 1.0F);
            // Buttons in the row are spaced 4 scaled dp apart and centered vertically by the row
            // measure policy.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = ComposeFromJava.spacedBy(
                    ScreenDimensionsKt.scaledDpInt(4, composable, 6));
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composable, 48);
            int rowKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, rowBase);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            MediaDecoderSupport.setupItemLayout(rowKeyHash, composable, ComposeUiNode.Companion.getSetCompositeKeyHash(), composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, rowModifier, ComposeUiNode.Companion.getSetModifier());
            // The dismiss box has a 2 scaled dp gradient border with 16 scaled dp rounded corners,
            // fills the row's height, and gets a width of 100 scaled dp before the weight is
            // added.
            androidx.compose.ui.Modifier dismissBoxBase = ComposeFromJava.width(SizeKt.fillMaxHeight(
                            ComposeFromJava.border(modifierChainBuilder,
                                    ScreenDimensionsKt.scaledDpInt(2, composable, 6),
                                    RewardDialogWidgetsKt.getRewardGradient(),
                                    ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDpInt(16, composable, 6))), 1.0F),
                    ScreenDimensionsKt.scaledDpInt(100, composable, 6));
            float dismissWeight = 0.4F;
            // 0.4 is positive, so this check never throws. It is also below Float.MAX_VALUE, so
            // the weight element receives 0.4 with fill true.
            if (!(0.4F > 0.0)) {
                androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.ui.Modifier dismissBase = dismissBoxBase.then(
                    new androidx.compose.foundation.layout.LayoutWeightElement(0.4F > Float.MAX_VALUE ? Float.MAX_VALUE : dismissWeight, true));
            Function0 dismiss = this.onDismiss;
            boolean dismissChanged = composable.changed(dismiss);
            Object dismissClick = composable.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // A new ButtonClickAction is built only when changed() returns true for onDismiss or
            // rememberedValue() returns the empty marker. Otherwise the remembered object is reused
            // and updateRememberedValue() is skipped.
            if (dismissChanged || dismissClick == emptyMarker) {
                // Kind 0 makes each click log the close event and then call onDismiss.
                dismissClick = new ButtonClickAction(0, dismiss);
                composable.updateRememberedValue(dismissClick);
            }
            // The remembered wrapper is the click handler, so logging and onDismiss both run on
            // each debounced click.
            androidx.compose.ui.Modifier dismissClickable = GifComposablesKt.debouncedClickable(dismissBase, 0L, (Function0) dismissClick, composable, 0, 3);
            MeasurePolicy dismissPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentPosition, false);
            int dismissKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap dismissLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier dismissModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, dismissClickable);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, dismissPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, dismissLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            MediaDecoderSupport.setupItemLayout(dismissKeyHash, composable, ComposeUiNode.Companion.getSetCompositeKeyHash(), composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, dismissModifier, ComposeUiNode.Companion.getSetModifier());
            // The dismiss row is centered in its box through BoxScope.align and padded by 8 scaled
            // dp and 0.
            androidx.compose.ui.Modifier dismissRowBase =
                    ComposeFromJava.paddingSymmetric(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifierChainBuilder, alignmentPosition),
                            ScreenDimensionsKt.scaledDpInt(8, composable, 6), 0.0F, 2);
            // Center arrangement and vertical centering place the label in the middle of the
            // dismiss box.
            MeasurePolicy dismissRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), centerVertically, composable, 54);
            int dismissRowKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap dismissRowLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier dismissRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, dismissRowBase);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, dismissRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, dismissRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            MediaDecoderSupport.setupItemLayout(dismissRowKeyHash, composable, ComposeUiNode.Companion.getSetCompositeKeyHash(), composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, dismissRowModifier, ComposeUiNode.Companion.getSetModifier());
            String buttonLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952956, composable, 0);
            long buttonTextColor = appColors.getButtonTextColor();
            long buttonTextSize = ScreenDimensionsKt.scaledSp(11, composable, 6);
            long letterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(1);
            // The dismiss label is semibold at 11 scaled sp with 1 sp letter spacing and 4 scaled
            // dp padding, colored by getButtonTextColor.
            ComposeFromJava.text(
                    buttonLabel,
                    ComposeFromJava.padding(modifierChainBuilder,
                            ScreenDimensionsKt.scaledDpInt(4, composable, 6),
                            ScreenDimensionsKt.scaledDpInt(4, composable, 6)),
                    buttonTextColor, buttonTextSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, letterSpacing,
                    null, null, 0L, 0, false, 1, 0,
                    null, composable, 102236160, 24576, 245416);
            // The first endNode closes the dismiss row and the second closes the dismiss box. The
            // outer row stays open for the continue box.
            composable.endNode();
            composable.endNode();
            // The continue box fills the row's height and takes weight 0.6 with fill true. The
            // positivity check passes for 0.6 in the same way.
            androidx.compose.ui.Modifier continueHeight = SizeKt.fillMaxHeight(modifierChainBuilder, 1.0F);
            float continueWeight = 0.6F;
            if (!(0.6F > 0.0)) {
                androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // modifierWithPadding is applied after the weight, with 16 and 6 and the composer.
            androidx.compose.ui.Modifier continueBase = ComposeTextUtils.modifierWithPadding(continueHeight.then(
                            new androidx.compose.foundation.layout.LayoutWeightElement(0.6F > Float.MAX_VALUE ? Float.MAX_VALUE : continueWeight, true)),
                    composable, 16, 6);
            Function0 cont = this.onContinue;
            boolean continueChanged = composable.changed(cont);
            // Each rememberedValue() call reads the next slot, so this read pairs with the
            // onContinue wrapper. The dismiss read-and-update must stay before it, or the two
            // slots would swap.
            Object continueClick = composable.rememberedValue();
            // Same rule as for onDismiss, compared against the marker fetched earlier. onContinue
            // is wrapped in a TalneDorAction of kind 1.
            if (continueChanged || continueClick == emptyMarker) {
                // InvokeWrapper is built with 1 and onContinue. That wrapper is what gets
                // remembered and used as the continue click handler.
                continueClick = new InvokeWrapper(1, cont);
                composable.updateRememberedValue(continueClick);
            }
            androidx.compose.ui.Modifier continueClickable = GifComposablesKt.debouncedClickable(continueBase, 0L, (Function0) continueClick, composable, 0, 3);
            MeasurePolicy continuePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentPosition, false);
            int continueKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap continueLocals = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier continueModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, continueClickable);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(nodeConstructor);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, continuePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, continueLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            MediaDecoderSupport.setupItemLayout(continueKeyHash, composable, ComposeUiNode.Companion.getSetCompositeKeyHash(), composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, continueModifier, ComposeUiNode.Companion.getSetModifier());
            // The image fills the whole continue box, cropped to fit. It is emitted before the
            // label, so the label is drawn on top of it.
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231286, composable, 0), null,
                    SizeKt.fillMaxSize(modifierChainBuilder, 1.0F), null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0F, null, composable, 25016, 104);
            String continueLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951913, composable, 0);
            long hintColor = ColorPalette.getWhite();
            long continueTextSize = ScreenDimensionsKt.scaledSp(11, composable, 6);
            long continueLetterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(1);
            // The continue label scrolls with basicMarquee and is white, semibold, 11 scaled sp
            // with 1 sp spacing, and padded by 6 and 1 scaled dp.
            ComposeFromJava.text(continueLabel, ComposeFromJava.padding(ComposeFromJava.basicMarquee(modifierChainBuilder),
                            ScreenDimensionsKt.scaledDpInt(6, composable, 6),
                            ScreenDimensionsKt.scaledDpInt(1, composable, 6)),
                    hintColor, continueTextSize, null,
                    androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, continueLetterSpacing, null, null, 0L, 0, false,
                    1,
                    0, null, composable,
                    102236544, 24576, 245416);
            // This endNode closes the continue box, and the next one closes the button row,
            // returning to the column.
            composable.endNode();
            composable.endNode();
            // A 6 scaled dp spacer follows the row inside the column, before the replace group.
            GifComposablesKt.VerticalSpacer(
                    ScreenDimensionsKt.scaledDpInt(6, composable, 6), composable, 0);
            // expandedState is read again here rather than reusing the earlier expanded value.
            boolean showExtra = ((Boolean) this.expandedState.getValue()).booleanValue();
            if (showExtra) {
                // Each branch calls startReplaceGroup() with its own constant, and both share the
                // endReplaceGroup() below. Keep the two constants distinct and the
                // endReplaceGroup() after the if/else.
                composable.startReplaceGroup(-1920449990);
                // w0.l_2 enhanceDialog = NativeAdLayout.decorate(c1_2.g(
                        // modifierChainBuilder,
                        // ScreenDimensionsKt.scaledDpInt(100, composable, 6)));
                // app.material.Z_2 restoreImageAction = app.material.W_2.b(
                        // ScreenDimensionsKt.scaledDpInt(0, composable, 6), 62);
                // // ConfirmCardContent receives the MutableState itself rather than the Boolean read
                // // above.
                // h0.e0_2.b(enhanceDialog,
                        // null, app.material.W_2.a(appColors.dialogBackground, 0L, 0L, 0L, composable, 0, 14),
                        // restoreImageAction, r0.w_2.c(1868399660, composable,
                                // new ConfirmCardContent(this.expandedState)), composable, 196608, 18);
                throw new UnsupportedOperationException("waits for ConfirmCardContent's native ad card (app.nativead.AdFallbackComposables): in no file of the build");
            } else {
                // The collapsed branch opens a replace group and emits nothing inside it before
                // the shared endReplaceGroup().
                composable.startReplaceGroup(-1927722807);
            }
            composable.endReplaceGroup();
            // These two endNode calls close the column and then the card box, matching the first
            // two startReusableNode calls.
            composable.endNode();
            composable.endNode();
        } else {
            // When skipping, none of the nodes above are touched, and the previous output of this
            // lambda stays as it was.
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
