/*
 * Builds a panel through explicit Composer calls: an outer layout node holds an icon button, then
 * a column with an image, a title, a subtitle, a row of two clickable buttons and, only while
 * expandedState holds true, a card. The eighteen final fields set by the constructor are the only
 * inputs. expandedState is read once for the panel height (275 when true, 170 when false) and
 * again for the card. Both button actions are built from the fields and kept across passes until
 * one of their inputs is reported changed, and every node is set up in one fixed call order.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.talnedor.processors.ScreenDimensionsKt;
import app.captions.ComposeFloatLogUtils;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.dispatch.DispatchSupplierE;
import app.media.serial.SizeConverter;
import app.nativead.AdModifiers;
import app.ui.theme.AppColors;
import app.ui.theme.ColorPalette;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposingPanelContent implements Function2 {
    public final AppColors project;

    /**
     * Read twice in invoke, for the height and for the card branch, and also passed to
     * CardContentComposable, which receives this same state object.
     */
    public final MutableState expandedState;

    public final UIStateControlsViewModel uiState;

    /**
     * Used only as the argument of IconPreviewContent, where it picks between two drawables.
     */
    public final boolean showDetails;

    public final PelroLioSelectionViewModel filesViewModel;

    public final ProjectsDBViewModel projectsDb;

    public final String title;

    public final String description;

    public final String path;

    public final boolean premium;

    public final Context context;

    public final TextViewModel textViewModel;

    public final String subtitle;

    public final String emptyText;

    public final String buttonLabel;

    public final OthersUIStateControlsViewModel othersUiState;

    /**
     * Never called in this class; both ExportDraftAction and ExitEditorAction receive it.
     */
    public final Function0 onAction;

    /**
     * Text of the first button's label; the second button's label comes from a string resource
     * instead.
     */
    public final String footer;

    public ComposingPanelContent(AppColors project, MutableState expandedState, UIStateControlsViewModel uiState,
                                 boolean showDetails, PelroLioSelectionViewModel filesViewModel,
                                 ProjectsDBViewModel projectsDb, String title, String description,
                                 String path, boolean premium, Context context, TextViewModel textViewModel,
                                 String subtitle, String emptyText, String buttonLabel,
                                 OthersUIStateControlsViewModel othersUiState, Function0 onAction, String footer) {
        this.project = project;
        this.expandedState = expandedState;
        this.uiState = uiState;
        this.showDetails = showDetails;
        this.filesViewModel = filesViewModel;
        this.projectsDb = projectsDb;
        this.title = title;
        this.description = description;
        this.path = path;
        this.premium = premium;
        this.context = context;
        this.textViewModel = textViewModel;
        this.subtitle = subtitle;
        this.emptyText = emptyText;
        this.buttonLabel = buttonLabel;
        this.othersUiState = othersUiState;
        this.onAction = onAction;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer c = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // c.A gets the low bit of changed and whether its two low bits differ from 2: for changed
        // = 2 the second argument is false, and for 0, 1 or 3 it is true. When c.A returns false,
        // only c.k() runs.
        if (c.A(changed & 1, (changed & 3) != 2)) {
            float outerPadding = ScreenDimensionsKt.scaledDpInt(12, c, 6);
            // `from` starts every modifier chain below, and the button row uses it unchanged as
            // its modifier.
            w0.l_2.a_2 from = w0.l_2.a_2.b;
            w0.l_2 padded = androidx.compose.foundation.layout.I0_2.f(from, outerPadding);
            // scaledDpInt(12, c, 6) is computed twice, once for outerPadding and once inside the
            // Q.f_2.b argument, so the two values can be changed independently.
            w0.l_2 background = E.p_2.b(padded, project.panelBackground,
                    Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, c, 6)));
            int heightKey;
            int height;
            // The height and the key passed to measureFloat both come from this one branch, so
            // each height always goes with its own key: expanded gives 275 and collapsed gives
            // 170.
            if ((Boolean) expandedState.getValue()) {
                heightKey = -640576799;
                height = 275;
            } else {
                heightKey = -640576383;
                height = 170;
            }
            w0.l_2 panelModifier = androidx.compose.foundation.layout.I0_2.f(androidx.compose.foundation.layout.c1_2.e(
                    androidx.compose.foundation.layout.c1_2.g(background,
                            ComposeFloatLogUtils.measureFloat(c, heightKey, height, c, 6)), 1.0F),
                    ScreenDimensionsKt.scaledDpInt(6, c, 6));
            w0.f_2 boxAlignment = w0.d_2.a_2.e;
            androidx.compose.ui.layout.Z_2 boxPolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            // keyHash, locals and the materialized modifier are captured before c.j(), then
            // applied after it in a fixed order: measure policy, locals, key hash, update,
            // modifier. The column, the row and both button nodes repeat this order.
            int keyHash = Long.hashCode(c.d());
            androidx.compose.runtime.G0_2 locals = c.e();
            w0.l_2 panelMaterialized = w0.i_2.c(c, panelModifier);
            U0.H_2.a factory = U0.g_2.a_2.b_4;
            // If c.x() returns null, i_2.b() runs and throw null raises a NullPointerException, so
            // the node is never started without that value.
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            c.j();
            // Exactly one of c.K(factory) and c.f() runs per node, chosen by c.v(); the same
            // factory serves all five nodes.
            if (c.v()) {
                c.K(factory);
            } else {
                c.f();
            }
            U0.g_2.a_2.e setMeasurePolicy = U0.g_2.a_2.g_4;
            androidx.compose.runtime.Q1_2.c(c, boxPolicy, setMeasurePolicy);
            U0.g_2.a_2.g setLocals = U0.g_2.a_2.f_4;
            androidx.compose.runtime.Q1_2.c(c, locals, setLocals);
            Integer keyHashBoxed = keyHash;
            U0.g_2.a_2.b setKeyHash = U0.g_2.a_2.j;
            androidx.compose.runtime.Q1_2.a(c, keyHashBoxed, setKeyHash);
            U0.g_2.a_2.a updateNode = U0.g_2.a_2.k;
            androidx.compose.runtime.Q1_2.b(c, updateNode);
            U0.g_2.a_2.f setModifier = U0.g_2.a_2.d_4;
            androidx.compose.runtime.Q1_2.c(c, panelMaterialized, setModifier);

            /* Icon button */
            w0.l_2 iconModifier = androidx.compose.foundation.layout.I0_2.f(
                    androidx.compose.foundation.layout.p_2.a.i(from, w0.d_2.a_2.a), ScreenDimensionsKt.scaledDpInt(4, c, 6));
            boolean uiStateChanged = c.I(uiState);
            Object iconClick = c.G();
            // `slot` is compared by identity with the value from c.G() here and for both button
            // actions. A match, or a reported change, forces a new object that is then passed to
            // c.B.
            Object slot = androidx.compose.runtime.Composer.a_2.a;
            // Only a change reported for uiState rebuilds this action, so the DispatchSupplierE
            // keeps the uiState it was built with until then.
            if (uiStateChanged || iconClick == slot) {
                iconClick = new DispatchSupplierE(uiState, 2);
                c.B(iconClick);
            }
            // A new IconPreviewContent carrying the current showDetails is created on every pass,
            // rather than kept like the click action.
            app.material.L0_2.a((Function0) iconClick, iconModifier, false, null, null,
                    r0.w_2.c(617017954, c, new IconPreviewContent(showDetails)), c,
                    1572864, 60);

            /* Content column */
            w0.l_2 columnModifier = androidx.compose.foundation.layout.c1_2.u(
                    androidx.compose.foundation.layout.c1_2.e(from, 1.0F), null, 3);
            w0.f_2.a_2 columnAlignment = w0.d_2.a_2.n;
            androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.c, columnAlignment, c, 54);
            int columnKeyHash = Long.hashCode(c.d());
            androidx.compose.runtime.G0_2 columnLocals = c.e();
            w0.l_2 columnMaterialized = w0.i_2.c(c, columnModifier);
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            c.j();
            if (c.v()) {
                c.K(factory);
            } else {
                c.f();
            }
            androidx.compose.runtime.Q1_2.c(c, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(c, columnLocals, setLocals);
            // setupItemLayout takes the place of the separate key-hash and update calls used for
            // the outer node, receiving the same setKeyHash and updateNode values.
            MediaDecoderSupport.setupItemLayout(columnKeyHash, c, setKeyHash, c, updateNode);
            androidx.compose.runtime.Q1_2.c(c, columnMaterialized, setModifier);

            /* Icon image */
            E.v0_2.a(Z0.b_2.a(2131231628, c, 0), null,
                    E.p_2.b(androidx.compose.foundation.layout.c1_2.n(from, ScreenDimensionsKt.scaledDpInt(60, c, 6)),
                            D0.A_2.m, D0.e0_2.a),
                    null, null, 0.0F, null, c, 56, 120);

            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(8, c, 6), c, 0);

            /* Title */
            String heading = Z0.d_2.b(c, 2131952448);
            i1.D_2 headingWeight = i1.D_2.l;
            long headingSize = ScreenDimensionsKt.scaledSp(16, c, 6);
            h0.g5_2.b(heading, null, project.titleColor, headingSize, null, headingWeight, null, 0L, null,
                    new q1.h_2(3), 0L, 0, false, 0, 0, null, c, 1572864, 0, 261034);

            /* Subtitle */
            String body = Z0.d_2.b(c, 2131953361);
            long bodySize = ScreenDimensionsKt.scaledSp(12, c, 6);
            h0.g5_2.b(body, null, project.bodyTextColor, bodySize, null, null, null, 0L, null, new q1.h_2(3), 0L, 0,
                    false, 0, 0, null, c, 0, 0, 261098);

            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(16, c, 6), c, 0);

            /* Button row */
            androidx.compose.foundation.layout.Y0_2 rowPolicy = androidx.compose.foundation.layout.W0_2.a(
                    androidx.compose.foundation.layout.c_2.a, w0.d_2.a_2.j, c, 0);
            int rowKeyHash = Long.hashCode(c.d());
            androidx.compose.runtime.G0_2 rowLocals = c.e();
            // The row's modifier is `from` itself, with no size or spacing of its own.
            w0.l_2 rowMaterialized = w0.i_2.c(c, from);
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            c.j();
            if (c.v()) {
                c.K(factory);
            } else {
                c.f();
            }
            androidx.compose.runtime.Q1_2.c(c, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(c, rowLocals, setLocals);
            MediaDecoderSupport.setupItemLayout(rowKeyHash, c, setKeyHash, c, updateNode);
            androidx.compose.runtime.Q1_2.c(c, rowMaterialized, setModifier);

            /* First button, drawn over an image */
            w0.l_2 firstButtonBase = androidx.compose.foundation.layout.c1_2.g(androidx.compose.foundation.layout.I0_2.h(
                    from, ScreenDimensionsKt.scaledDpInt(6, c, 6), 0.0F, 2), ScreenDimensionsKt.scaledDpInt(32, c, 6));
            // The weight is the constant 1.0F, so it passes this check and K.a_2.a is not reached.
            // The clamp below yields 1.0F because 1.0F is not above Float.MAX_VALUE.
            if (!(1.0F > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero");
            }
            // The first button's chain goes through ComposeTextUtils.clipCorners with 16 and then
            // through A0.t_2.a with the result of Z0.b_2.a. The second button instead takes a
            // border from PanelBrushes.gradientStyle.
            w0.l_2 firstButtonBackground = A0.t_2.a(ComposeTextUtils.clipCorners(firstButtonBase.then(
                    new androidx.compose.foundation.layout.s0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)),
                    c, 16, 6), Z0.b_2.a(2131231613, c, 0), null,
                    androidx.compose.ui.layout.j_2.a_2.a, 0.0F, null, 54);
            // The fourteen checks match the fourteen ExportDraftAction arguments one for one.
            // Using | instead of || makes every check run on every pass, and a field left out here
            // could not on its own cause a rebuild.
            boolean draftChanged = c.I(filesViewModel) | c.I(projectsDb) | c.o(title) | c.o(description) | c.o(path)
                    | c.q(premium) | c.I(context) | c.I(textViewModel) | c.o(subtitle) | c.o(emptyText) | c.I(uiState)
                    | c.o(buttonLabel) | c.I(othersUiState) | c.o(onAction);
            Object draftAction = c.G();
            // draftAction is rebuilt only when a check reports a change or the value from c.G() is
            // slot; otherwise the existing ExportDraftAction keeps the field values it was built
            // with.
            if (draftChanged || draftAction == slot) {
                draftAction = new ExportDraftAction(filesViewModel, projectsDb, title, description, path, premium, context,
                        textViewModel, subtitle, emptyText, uiState, buttonLabel, othersUiState, onAction);
                c.B(draftAction);
            }
            // Whichever draftAction results, new or kept, becomes the click handler passed to
            // debouncedClickable for the first button.
            w0.l_2 firstButton = GifComposablesKt.debouncedClickable(firstButtonBackground, 0L, (Function0) draftAction,
                    c, 0, 3);
            androidx.compose.ui.layout.Z_2 firstBoxPolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            int firstKeyHash = Long.hashCode(c.d());
            androidx.compose.runtime.G0_2 firstLocals = c.e();
            w0.l_2 firstMaterialized = w0.i_2.c(c, firstButton);
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            c.j();
            if (c.v()) {
                c.K(factory);
            } else {
                c.f();
            }
            androidx.compose.runtime.Q1_2.c(c, firstBoxPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(c, firstLocals, setLocals);
            MediaDecoderSupport.setupItemLayout(firstKeyHash, c, setKeyHash, c, updateNode);
            androidx.compose.runtime.Q1_2.c(c, firstMaterialized, setModifier);

            /* First button label */
            long footerColor = D0.A_2.f;
            long footerSize = ScreenDimensionsKt.scaledSp(12, c, 6);
            i1.D_2 footerWeight = i1.D_2.k;
            long footerSpacing = SizeConverter.toSp(1);
            w0.l_2 footerPadding = androidx.compose.foundation.layout.I0_2.g(from, ScreenDimensionsKt.scaledDpInt(10, c, 6),
                    ScreenDimensionsKt.scaledDpInt(4, c, 6));
            // The two button labels share size, the toSp(1) value, padding values and the trailing
            // argument pattern. They differ in text, color, weight and the first packed int.
            h0.g5_2.b(footer, footerPadding, footerColor, footerSize, null, footerWeight, null, footerSpacing, null, null,
                    0L, 0, false, 1, 0, null, c, 102236544, 24576, 245416);
            // This c.g() comes right after the first label and before the second button is set up,
            // matching the first button's c.j().
            c.g();

            /* Second button, with a brush border */
            w0.l_2 secondButtonBase = androidx.compose.foundation.layout.c1_2.g(androidx.compose.foundation.layout.I0_2.h(
                    from, ScreenDimensionsKt.scaledDpInt(6, c, 6), 0.0F, 2), ScreenDimensionsKt.scaledDpInt(32, c, 6));
            // Same constant-weight check as the first button, with the value held in weight this
            // time.
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero");
            }
            w0.l_2 secondButtonBorder = E.w_2.b(secondButtonBase.then(new androidx.compose.foundation.layout.s0_2(
                    1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)),
                    ScreenDimensionsKt.scaledDpInt(2, c, 6), PanelBrushes.gradientStyle,
                    Q.f_2.b(ScreenDimensionsKt.scaledDpInt(16, c, 6)));
            // Ten checks cover the ten ExitEditorAction arguments. premium, description,
            // buttonLabel and othersUiState are absent because that action does not take them.
            boolean exitChanged = c.o(path) | c.I(uiState) | c.o(onAction) | c.I(context) | c.I(filesViewModel)
                    | c.I(textViewModel) | c.o(subtitle) | c.o(emptyText) | c.o(title) | c.I(projectsDb);
            Object exitAction = c.G();
            if (exitChanged || exitAction == slot) {
                exitAction = new ExitEditorAction(path, uiState, onAction, context, filesViewModel, textViewModel,
                        subtitle, emptyText, title, projectsDb);
                c.B(exitAction);
            }
            w0.l_2 secondButton = GifComposablesKt.debouncedClickable(secondButtonBorder, 0L, (Function0) exitAction,
                    c, 0, 3);
            androidx.compose.ui.layout.Z_2 secondBoxPolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            int secondKeyHash = Long.hashCode(c.d());
            androidx.compose.runtime.G0_2 secondLocals = c.e();
            w0.l_2 secondMaterialized = w0.i_2.c(c, secondButton);
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            c.j();
            if (c.v()) {
                c.K(factory);
            } else {
                c.f();
            }
            androidx.compose.runtime.Q1_2.c(c, secondBoxPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(c, secondLocals, setLocals);
            MediaDecoderSupport.setupItemLayout(secondKeyHash, c, setKeyHash, c, updateNode);
            androidx.compose.runtime.Q1_2.c(c, secondMaterialized, setModifier);

            /* Second button label */
            String label = Z0.d_2.b(c, 2131952246);
            long labelColor = ColorPalette.fromHex("#EC6732");
            long labelSize = ScreenDimensionsKt.scaledSp(12, c, 6);
            i1.D_2 labelWeight = i1.D_2.i;
            long labelSpacing = SizeConverter.toSp(1);
            h0.g5_2.b(label, androidx.compose.foundation.layout.I0_2.g(from, ScreenDimensionsKt.scaledDpInt(10, c, 6),
                    ScreenDimensionsKt.scaledDpInt(4, c, 6)), labelColor, labelSize, null, labelWeight, null,
                    labelSpacing, null, null, 0L, 0, false, 1, 0, null, c, 102236160, 24576, 245416);
            // The first of these two calls matches the second button's c.j() and the second
            // matches the row's. The column and the outer node are matched only after the card
            // branch.
            c.g();
            c.g();

            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, c, 6), c, 0);

            /* Card shown only while expanded */
            if ((Boolean) expandedState.getValue()) {
                // Each branch passes a different integer to c.p and both reach c.m(), so only the
                // card itself depends on expandedState while the calls around it stay the same.
                c.p(-65349095);
                w0.l_2 cardModifier = AdModifiers.container(
                        androidx.compose.foundation.layout.c1_2.g(from, ScreenDimensionsKt.scaledDpInt(100, c, 6)));
                app.material.Z_2 cardStyle = app.material.W_2.b(ScreenDimensionsKt.scaledDpInt(0, c, 6), 62);
                // The card takes project.cardColor and a CardContentComposable built with
                // expandedState, the same object that chose this branch.
                h0.e0_2.b(cardModifier, null,
                        app.material.W_2.a(project.cardColor, 0L, 0L, 0L, c, 0, 14),
                        cardStyle,
                        r0.w_2.c(-2035164089, c, new CardContentComposable(expandedState)), c, 196608, 18);
            } else {
                c.p(-80656120);
            }
            c.m();
            c.g();
            c.g();
        } else {
            c.k();
        }
        // Unit is returned whether the panel was built or c.k() ran instead.
        return Unit.INSTANCE;
    }
}
