/*
 * Builds the panel by calling the Composer directly, as nested layout nodes. A root box holds a
 * centered column; the column holds an icon box, a title, a subtitle, a row of two clickable
 * cards, a spacer and a trailing group chosen by the flag. Every node is emitted in the same
 * order: check the applier, start a reusable node, create it on first insertion or reuse it
 * afterwards, set the measure policy, composition locals, key hash and modifier, emit the
 * children, then end the node. flagState is read twice in each pass, once for the panel height and
 * once for the trailing group. Each click callback is wrapped once and kept until the composer
 * reports a different callback instance.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.dispatch.EditorAiCallback;
import app.dispatch.ExportTask;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.talnedor.processors.ScreenDimensionsKt;
import app.captions.ComposeFloatLogUtils;
import app.compose.ComposeFromJava;
import app.ui.theme.ThemeStyle;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so that it can be invoked with a Composer and an int of changed bits. It
 * holds only the colors, the flag state and the two callbacks, and reads them again on every
 * invoke.
 */
public final class ComposingPanelContent2 implements Function2 {

    /**
     * Supplies the panel background, title, subtitle and accent colors. These are read on every
     * pass, so a new ThemeStyle takes effect only when this lambda is built again.
     */
    public final ThemeStyle colors;
    /**
     * Shared Boolean state that decides both the panel height and which replace group is opened at
     * the end. Each read casts it to Boolean, so it must hold a non-null Boolean, or the unboxing
     * throws.
     */
    public final androidx.compose.runtime.MutableState flagState;
    /**
     * Wrapped in ExportTask with kind 1 and attached through debouncedClickable to the left card.
     */
    public final Function0 onPrimaryClick;
    /**
     * Wrapped in EditorAiCallback with kind 1 and attached through debouncedClickable to the right
     * card.
     */
    public final Function0 onSecondaryClick;


    /**
     * Only stores the references. Nothing is read until invoke, so changes to flagState after
     * construction show up in the next composition pass.
     */
    public ComposingPanelContent2(ThemeStyle appColors,
                                  androidx.compose.runtime.MutableState flagState,
                                  Function0 onPrimaryClick, Function0 onSecondaryClick) {
        this.colors = appColors;
        this.flagState = flagState;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    /**
     * composerArg must be a Composer and changedArg an Integer, otherwise the casts throw. Both
     * branches return Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Only the low two bits matter for skipping. The value 2 (binary 10), together with
        // getSkipping() returning true, lets the body be skipped. The values 0, 1 and 3 always
        // compose the panel.
        int changedFlags = (Integer) changedArg;
        // When this check fails, only composer.skipToGroupEnd() in the else branch runs and no part of the
        // panel is emitted.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // 12 scaled units of outer padding. The corner radius gets its own scaledDpInt(12)
            // call. Padding comes before background in the chain, so the rounded background is
            // drawn inside the padded area.
            float v = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
            // Empty modifier that every chain in this method starts from.
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;

            // Root box with the rounded panel background
            androidx.compose.ui.Modifier containerModifier = ComposeFromJava.background(
                    ComposeFromJava.padding(modifierCompanion, v),
                    colors.getPanelBackground(),
                    ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDpInt(12, composer, 6))
            );


            // First read of the flag. When it is true, measureFloat receives 275, and when it is
            // false, 170; the result becomes the root box height before fillMaxWidth and the
            // 6-unit padding are added.
            boolean isToggleOn = (Boolean) flagState.getValue();

            // The panel is taller while the expanded section is shown
            androidx.compose.ui.Modifier rootModifier = ComposeFromJava.padding(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                            ComposeFromJava.height(containerModifier, isToggleOn
                                    ? ComposeFloatLogUtils.measureFloat(composer, 922768254, 275, composer, 6)
                                    : ComposeFloatLogUtils.measureFloat(composer, 922768670, 170, composer, 6)),
                            1.0F),
                    ScreenDimensionsKt.scaledDpInt(6, composer, 6)
            );

            // Center alignment, shared by the root box, the icon box, both card boxes and the
            // badge's align call.
            androidx.compose.ui.Alignment panelAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
            // Box policy with propagateMinConstraints set to false, so children are not forced up
            // to the box's minimum size.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy =
                    androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(panelAlignment, false);

            // Long.hashCode folds the 64-bit key into an int as (int)(k ^ (k >>> 32)). For
            // example, k = 0x0000000500000003 gives 5 ^ 3 = 6.
            int boxHash = Long.hashCode(composer.getCompoundKeyHash());
            // The locals are captured before the node starts, so they describe this box's position
            // in the composition.
            androidx.compose.runtime.CompositionLocalMap boxCompositionLocals = composer.getCurrentCompositionLocalMap();
            // Resolves composed modifier factories against this composer, so the node receives a
            // plain modifier chain.
            androidx.compose.ui.Modifier rootModifierWithNode = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);

            // One constructor, reused for every node this method creates.
            Function0 ctor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

            // invalidApplier throws when no applier is attached, so no node group is started
            // without one.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }

            // Opens the root node group. It must be matched by the endNode on the last line before
            // the else branch; otherwise the groups of every later node would nest wrongly.
            composer.startReusableNode();
            // On first composition a new node is built with ctor. On later passes the node already
            // in this slot is reused, and only its properties are set again.
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }

            // The setters fetched here (measure policy, locals, key hash, init block and modifier)
            // are reused unchanged by every node below.
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeFromJava.set(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeFromJava.set(composer, boxCompositionLocals, setCompositionLocals);
            // Boxed because the key-hash setter takes an object.
            Integer boxHashKey = boxHash;
            Function2 setInt = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeFromJava.setCompositeKeyHash(composer, boxHashKey, setInt);
            Function1 updateBlock = ComposeFromJava.InitNode;
            // Applies ComposeFromJava.InitNode after the key hash and before the modifier. The
            // other nodes pass the same block to setupItemLayout in the same position.
            ComposeFromJava.init(composer, updateBlock);
            Function2 finalMod = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            ComposeFromJava.set(composer, rootModifierWithNode, finalMod);

            // Content column
            androidx.compose.ui.Modifier modifierWithDefaults = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);

            // Centers the column's children horizontally, while Arrangement.getTop stacks them
            // from the top.
            androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();

            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy =
                    androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            columnAlignment,
                            composer,
                            54
                    );

            // Read again because the compound key hash changes once the composer is inside the
            // root node group.
            int composedInt = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier contentWithNode = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierWithDefaults);

            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node. It is closed by the first of the two final endNode calls.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }

            ComposeFromJava.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeFromJava.set(composer, compositionLocals, setCompositionLocals);

            // Receives the same key-hash setter and init block that the root box passed to
            // setCompositeKeyHash and init. It sits between the locals and the modifier, as on the
            // root box.
            MediaDecoderSupport.setupItemLayout(composedInt, composer, setInt, composer, updateBlock);
            ComposeFromJava.set(composer, contentWithNode, finalMod);

            // Title icon box
            androidx.compose.ui.Modifier iconBoxModifier =
                    ComposeFromJava.size(
                            modifierCompanion,
                            ScreenDimensionsKt.scaledDpInt(48, composer, 6)
                    );

            // Despite its name, this is a centered box policy for the 48-unit icon box.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy2 =
                    androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                            panelAlignment,
                            false
                    );
            int intConst = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnWithNode = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, iconBoxModifier);

            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the icon box, which holds only the showTitleText output.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            ComposeFromJava.set(composer, columnMeasurePolicy2, setMeasurePolicy);

            ComposeFromJava.set(composer, compositionLocals2, setCompositionLocals);
            MediaDecoderSupport.setupItemLayout(intConst, composer, setInt, composer, updateBlock);
            ComposeFromJava.set(composer, columnWithNode, finalMod);

            GifComposablesKt.showTitleText(composer, 0);
            // Closes the icon box, so the spacer and the texts that follow become children of the
            // column.
            composer.endNode();

            // 8 scaled units of space between the icon box and the title.
            float spacingDp = ScreenDimensionsKt.scaledDpInt(8, composer, 6);
            GifComposablesKt.VerticalSpacer(spacingDp, composer, 0);

            // The title uses colors.getTitleText() at 16 scaled sp in bold. The line below uses
            // colors.getSubtitleText() at 12 scaled sp.
            String envWmLabel =
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(
                            2131951914,
                            composer, 0
                    );

            androidx.compose.ui.text.font.FontWeight boldweight =
                    androidx.compose.ui.text.font.FontWeight.Companion.getBold();

            long fontSize = ScreenDimensionsKt.scaledSp(16, composer, 6);

            // Only the string, color, size, bold weight and textAlign(3) are given. The other
            // parameters are passed as nulls and zeros.
            ComposeFromJava.text(
                    envWmLabel,
                    null,
                    colors.getTitleText(),
                    fontSize,
                    null,
                    boldweight,
                    null,
                    0L,
                    null,
                    ComposeFromJava.textAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1572864,
                    0,
                    261034
            );

            String extraInfoText =
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(
                            2131952765,
                            composer, 0
                    );

            long smallTextSize =
                    ScreenDimensionsKt.scaledSp(12, composer, 6);
            // Same call shape as the title, but weight is null, so the subtitle keeps the default
            // weight.
            ComposeFromJava.text(
                    extraInfoText,
                    null,
                    colors.getSubtitleText(),
                    smallTextSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    ComposeFromJava.textAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    261098
            );

            // spacingDp is reused for the 16-unit gap before the card row.
            spacingDp = ScreenDimensionsKt.scaledDpInt(16, composer, 6);
            GifComposablesKt.VerticalSpacer(spacingDp, composer, 0);

            // Row holding the two option cards
            androidx.compose.ui.Modifier rowModifier =
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                            ComposeFromJava.paddingSymmetric(
                                    ComposeFromJava.height(
                                            modifierCompanion,
                                            ScreenDimensionsKt.scaledDpInt(32, composer, 6)
                                    ),
                                    ScreenDimensionsKt.scaledDpInt(4, composer, 6),
                                    0.0F,
                                    2
                            ),
                            1.0F
                    );

            float gap =
                    ScreenDimensionsKt.scaledDpInt(4, composer, 6);

            // spacedBy puts the 4-unit gap only between neighboring cards, not before the first
            // card or after the last.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
                    rowArrangement = ComposeFromJava.spacedBy(gap);

            // Vertical centering, shared by the card row and the badge row inside the left card.
            androidx.compose.ui.Alignment.Vertical verticalAlignment =
                    androidx.compose.ui.Alignment.Companion.getCenterVertically();

            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy =
                    androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                            rowArrangement,
                            verticalAlignment,
                            composer,
                            48
                    );

            int rowComposedInt = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowCompositionLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowWithNode = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);

            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }

            // Opens the card row, which is closed right after the right card.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }

            ComposeFromJava.set(composer, rowMeasurePolicy, setMeasurePolicy);

            ComposeFromJava.set(composer, rowCompositionLocals, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(rowComposedInt, composer, setInt, composer, updateBlock);

            ComposeFromJava.set(composer, rowWithNode, finalMod);

            // Left card with bordered outline, takes 40% of the row
            androidx.compose.ui.Modifier finalGlowModifier =
                    ComposeFromJava.width(
                            androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                                    ComposeFromJava.border(
                                            modifierCompanion,
                                            ScreenDimensionsKt.scaledDpInt(2, composer, 6),
                                            RewardDialogWidgetsKt.getRewardGradient(),
                                            ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDpInt(16, composer, 6))
                                    ),
                                    1.0F
                            ),
                            ScreenDimensionsKt.scaledDpInt(100, composer, 6)
                    );

            // The two cards share the row width left after the gap in the ratio 0.4 to 0.6. For
            // example, with 300 units left, the left card gets 120 and the right card 180.
            float leftWeight = 0.4F;

            // LayoutWeightElement needs a weight above zero, and the check below throws
            // IllegalArgumentException otherwise. The following cap limits the weight to
            // Float.MAX_VALUE. A weight of 0.4 passes both unchanged.
            if (!(0.4F > 0.0))
                androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");

            // The second argument, true, makes the card fill its whole weighted share instead of
            // using less.
            androidx.compose.ui.Modifier weighted =
                    finalGlowModifier.then(
                            new androidx.compose.foundation.layout.LayoutWeightElement(
                                    0.4F > Float.MAX_VALUE
                                            ? Float.MAX_VALUE
                                            : leftWeight,
                                    true
                            )
                    );

            Function0 clickCallback = onPrimaryClick;

            // changed compares the callback with the value stored at this slot. The changed,
            // rememberedValue and updateRememberedValue calls read and write consecutive slots, so
            // their order must stay as written.
            boolean isChanged = composer.changed(clickCallback);

            Object existingListeners = composer.rememberedValue();

            // Composer.Empty marks a slot never written, which is the case on first composition.
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();

            // Remember the click wrapper until the callback changes
            if (isChanged || existingListeners == emptySlot) {
                // A new wrapper is built only on first composition or when onPrimaryClick is a
                // different instance, so recompositions keep the same click listener.
                existingListeners = new ExportTask(clickCallback, 1);
                composer.updateRememberedValue(existingListeners);
            }

            // The click handling is chained after the border, size and weight, so the whole
            // weighted card is clickable.
            androidx.compose.ui.Modifier clickableModifier =
                    GifComposablesKt.debouncedClickable(
                            weighted,
                            0L,
                            (Function0) existingListeners,
                            composer,
                            0,
                            3
                    );

            androidx.compose.ui.layout.MeasurePolicy columnPolicy =
                    androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(panelAlignment, false);

            int aiCompPoseHashCode =
                    Long.hashCode(composer.getCompoundKeyHash());

            androidx.compose.runtime.CompositionLocalMap aiCompPoseLocalMap =
                    composer.getCurrentCompositionLocalMap();

            // The materialized modifier includes the clickable, so clicks are handled by this
            // card's node.
            androidx.compose.ui.Modifier columnModifier =
                    androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);

            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }

            // Opens the left card box, which is closed after the badge row.
            composer.startReusableNode();

            if (composer.getInserting())
                composer.createNode(ctor);
            else
                composer.useNode();

            ComposeFromJava.set(composer, columnPolicy, setMeasurePolicy);
            ComposeFromJava.set(composer, aiCompPoseLocalMap, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(
                    aiCompPoseHashCode,
                    composer,
                    setInt,
                    composer,
                    updateBlock
            );

            ComposeFromJava.set(composer, columnModifier, finalMod);

            // Badge row: icon and label
            androidx.compose.ui.Modifier badgeModifier =
                    ComposeFromJava.paddingSymmetric(
                            androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(
                                    modifierCompanion,
                                    panelAlignment
                            ),
                            ScreenDimensionsKt.scaledDpInt(8, composer, 6),
                            0.0F,
                            2
                    );

            // Center arrangement packs the icon and the label together in the middle of the badge
            // row.
            androidx.compose.ui.layout.MeasurePolicy badgeColumnPolicy =
                    androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                            androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(),
                            verticalAlignment,
                            composer,
                            54
                    );

            int badgeHashCode =
                    Long.hashCode(composer.getCompoundKeyHash());

            androidx.compose.runtime.CompositionLocalMap badgeLocalMap =
                    composer.getCurrentCompositionLocalMap();

            androidx.compose.ui.Modifier badgeFinalModifier =
                    androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, badgeModifier);

            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }

            // Opens the badge row, which is closed by the first of the two endNode calls that
            // follow the label.
            composer.startReusableNode();

            if (composer.getInserting())
                composer.createNode(ctor);
            else
                composer.useNode();

            ComposeFromJava.set(composer, badgeColumnPolicy, setMeasurePolicy);
            ComposeFromJava.set(composer, badgeLocalMap, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(badgeHashCode, composer, setInt, composer, updateBlock);

            ComposeFromJava.set(composer, badgeFinalModifier, finalMod);

            // The icon is 14 scaled units and tinted with colors.getAccent(), the same color as the
            // label next to it.
            androidx.compose.ui.graphics.painter.Painter painter =
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231352, composer, 0);

            androidx.compose.ui.Modifier iconModifier =
                    ComposeFromJava.size(
                            modifierCompanion,
                            ScreenDimensionsKt.scaledDpInt(14, composer, 6)
                    );

            long iconTint = colors.getAccent();

            androidx.compose.ui.graphics.ColorFilter colorFilter =
                    ComposeFromJava.tint(iconTint, 5);

            // A null content description marks the icon as decorative. FillBounds stretches it to
            // the 14-unit square.
            androidx.compose.foundation.ImageKt.Image(
                    painter,
                    null,
                    iconModifier,
                    null,
                    androidx.compose.ui.layout.ContentScale.Companion.getFillBounds(),
                    0.0F,
                    colorFilter,
                    composer,
                    24632,
                    40
            );


            // 1 scaled unit of space between the icon and the label.
            float spaceWidth =
                    ScreenDimensionsKt.scaledDpInt(1, composer, 6);

            GifComposablesKt.HorizontalSpacer(spaceWidth, composer, 0);

            String videoLabel =
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952361, composer, 0);

            long labelColor = colors.getAccent();

            long labelFontSize =
                    ScreenDimensionsKt.scaledSp(11, composer, 6);

            androidx.compose.ui.text.font.FontWeight labelFontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();

            // The letter spacing is a fixed 1 sp, while the font size goes through scaledSp.
            long labelLetterSpacing =
                    androidx.compose.ui.unit.TextUnitKt.getSp(1);

            androidx.compose.ui.Modifier labelPaddingModifier =
                    ComposeFromJava.padding(
                            modifierCompanion,
                            ScreenDimensionsKt.scaledDpInt(4, composer, 6),
                            ScreenDimensionsKt.scaledDpInt(4, composer, 6)
                    );

            ComposeFromJava.text(
                    videoLabel,
                    labelPaddingModifier,
                    labelColor,
                    labelFontSize,
                    null,
                    labelFontWeight,
                    null,
                    labelLetterSpacing,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    102236160,
                    24576,
                    245416
            );

            // Closes the badge row.
            composer.endNode();
            // Closes the left card box; the right card then becomes the row's next child.
            composer.endNode();

            // Right card with image background, takes 60% of the row
            androidx.compose.ui.Modifier baseModifier =
                    androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                            modifierCompanion,
                            1.0F
                    );

            float rightWeight = 0.6F;

            if (!(0.6F > 0.0))
                androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");

            // The padding from modifierWithPadding is added after the weight, so the right card
            // keeps its 0.6 share.
            androidx.compose.ui.Modifier paddedModifier =
                    ComposeTextUtils.modifierWithPadding(
                            baseModifier.then(
                                    new androidx.compose.foundation.layout.LayoutWeightElement(
                                            0.6F > Float.MAX_VALUE
                                                    ? Float.MAX_VALUE
                                                    : rightWeight,
                                            true
                                    )
                            ),
                            composer,
                            16,
                            6
                    );

            Function0 currentCallback = this.onSecondaryClick;

            // Same remember sequence as for the left card, in its own slots, so a new
            // onSecondaryClick rebuilds only the EditorAiCallback wrapper.
            boolean changed =
                    composer.changed(currentCallback);

            Object cachedEvent = composer.rememberedValue();

            if (changed || cachedEvent == emptySlot) {

                cachedEvent =
                        new EditorAiCallback(currentCallback, 1);

                composer.updateRememberedValue(cachedEvent);
            }

            // Makes the whole right card clickable through the remembered wrapper.
            androidx.compose.ui.Modifier clickableModifier2 =
                    GifComposablesKt.debouncedClickable(
                            paddedModifier,
                            0L,
                            (Function0) cachedEvent,
                            composer,
                            0,
                            3
                    );

            androidx.compose.ui.layout.MeasurePolicy columnPolicy2 =
                    androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(panelAlignment, false);

            int aiGenPoseLowerHashCode =
                    Long.hashCode(composer.getCompoundKeyHash());

            androidx.compose.runtime.CompositionLocalMap aiGenPoseLowerLocalMap =
                    composer.getCurrentCompositionLocalMap();

            androidx.compose.ui.Modifier finalModifier =
                    androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier2);

            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }

            // Opens the right card box. Its children are drawn in order: the image first, then the
            // label.
            composer.startReusableNode();

            if (composer.getInserting())
                composer.createNode(ctor);
            else
                composer.useNode();

            ComposeFromJava.set(composer, columnPolicy2, setMeasurePolicy);
            ComposeFromJava.set(composer, aiGenPoseLowerLocalMap, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(
                    aiGenPoseLowerHashCode,
                    composer,
                    setInt,
                    composer,
                    updateBlock
            );

            ComposeFromJava.set(composer, finalModifier, finalMod);

            // The image is emitted before the label, so the label is drawn on top of it. Crop
            // fills the box and keeps the aspect ratio, cutting off any overflow.
            androidx.compose.foundation.ImageKt.Image(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231286, composer, 0),
                    null,
                    androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                    null,
                    androidx.compose.ui.layout.ContentScale.Companion.getCrop(),
                    0.0F,
                    null,
                    composer,
                    25016,
                    104
            );

            String upgradeLabel =
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951913, composer, 0);

            // A fixed white, not a theme color, so the label stays readable on the background
            // image.
            long labelTextColor2 = ComposeFromJava.White;

            long fontSize2 =
                    ScreenDimensionsKt.scaledSp(11, composer, 6);

            long letterSpacing2 =
                    androidx.compose.ui.unit.TextUnitKt.getSp(1);

            // The text modifier passes through ComposeFromJava.basicMarquee before the 6 by 1 unit
            // padding.
            androidx.compose.ui.Modifier modifierPadding2 =
                    ComposeFromJava.padding(
                            ComposeFromJava.basicMarquee(modifierCompanion),
                            ScreenDimensionsKt.scaledDpInt(6, composer, 6),
                            ScreenDimensionsKt.scaledDpInt(1, composer, 6)
                    );

            // Reuses the semibold weight of the left badge label.
            ComposeFromJava.text(
                    upgradeLabel,
                    modifierPadding2,
                    labelTextColor2,
                    fontSize2,
                    null,
                    labelFontWeight,
                    null,
                    letterSpacing2,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    102236544,
                    24576,
                    245416
            );

            // Closes the right card box.
            composer.endNode();
            // Closes the card row; the spacer that follows belongs to the column.
            composer.endNode();

            float spacerHeight2 =
                    ScreenDimensionsKt.scaledDpInt(6, composer, 6);

            // 6 scaled units of space between the card row and the trailing group.
            GifComposablesKt.VerticalSpacer(spacerHeight2, composer, 0);

            // Second read of the flag in the same pass, so it matches the value that chose the
            // panel height.
            boolean videoEnabled = (Boolean) flagState.getValue();

            // Expanded section, only composed while the flag is on
            if (videoEnabled) {

                composer.startReplaceGroup(-1360082615);

                // waits for the ad SDK: the banner is the native ad card shown once the ad loaded
                // // The 100-high banner fits inside the extra 105 the panel gains while the flag is
                // // on (275 against 170).
                // w0.l_2 bannerModifier =
                //         CardModifiers.cardStyle(
                //                 androidx.compose.foundation.layout.c1_2.g(
                //                         modifierCompanion,
                //                         ScreenDimensionsKt.scaledDpInt(100, composer, 6)
                //                 )
                //         );

                // app.material.Z_2 bannerShape =
                //         app.material.W_2.b(
                //                 ScreenDimensionsKt.scaledDpInt(0, composer, 6),
                //                 62
                //         );

                // // The banner content is built with the same flagState that decides whether this
                // // branch runs.
                // h0.e0_2.b(
                //         bannerModifier,
                //         null,
                //         app.material.W_2.a(
                //                 colors.cardContainer,
                //                 0L,
                //                 0L,
                //                 0L,
                //                 composer,
                //                 0,
                //                 14
                //         ),
                //         bannerShape,
                //         r0.w_2.c(
                //                 -877662094,
                //                 composer,
                //                 new DirectVideoExporter(flagState)
                //         ),
                //         composer,
                //         196608,
                //         18
                // );
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");

            } else {

                // The off branch opens an empty replace group under a key different from the on
                // branch. The slot table then records which branch ran, and flipping the flag
                // replaces the group instead of reusing its slots.
                composer.startReplaceGroup(-1372415965);

            }

            // Closes whichever replace group the branch opened.
            composer.endReplaceGroup();

            // Closes the column node.
            composer.endNode();
            // Closes the root box, which matches the first startReusableNode.
            composer.endNode();

        } else {
            composer.skipToGroupEnd();

        }

        // Content lambdas return Unit, whether the body composed or skipped.
        return Unit.INSTANCE;
    }

}
