package app.captions;

import U0.H_2$a;

import actions.StateActions;

import androidx.compose.runtime.m_2$a_2$a;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import dimens.Dimens;

import app.material.d3_2;
import app.material.g3_2;
import app.material.g5_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.ClickableModifierKt;

import app.ui.theme.AppColors;

/**
 * Draws the caption track picker. When the view model holds more than one track it shows one radio
 * row per element of tracks.d; otherwise it shows a single text line.
 */
public final class CaptionsListContent implements Function2 {
    public final AppColors colors;
    public final CaptionsViewModel viewModel;
    public final androidx.compose.runtime.s0_2 selectedType;

    public CaptionsListContent(CaptionsViewModel viewModel, androidx.compose.runtime.s0_2 selectedType, AppColors colors) {
        this.viewModel = viewModel;
        this.selectedType = selectedType;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        int changed = (Integer) changedObject;
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // 2 gives false, while 0 and 3 give true. A false result from A takes the k() branch,
        // which draws nothing.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // Emits the column layout node
            androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c,
                    w0.d_2.a_2.m, composer, 0);
            int keyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 localMap = composer.e();
            w0.l_2.a_2 modifier = w0.l_2.a_2.b;
            w0.l_2 columnModifier = w0.i_2.c(composer, modifier);
            H_2$a nodeFactory = U0.g_2.a_2.b_4;
            // Rendering stops with an exception here when x() returns null, before any node is
            // started.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            // The row block below repeats these five calls with the same setters in the same
            // order.
            androidx.compose.runtime.Q1_2.c(composer, columnPolicy, U0.g_2.a_2.g_4);
            androidx.compose.runtime.Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            androidx.compose.runtime.Q1_2.a(composer, keyHash, U0.g_2.a_2.j);
            androidx.compose.runtime.Q1_2.b(composer, U0.g_2.a_2.k);
            androidx.compose.runtime.Q1_2.c(composer, columnModifier, U0.g_2.a_2.d_4);
            CaptionsViewModel captionsViewModel = this.viewModel;
            // With zero or one track the else branch runs, so the radio list only appears when
            // there is a choice to make.
            if (captionsViewModel.tracks.size() > 1) {
                // This p(...) is closed by m() at the end of its branch. The else branch opens its
                // own p(...) with a different key.
                composer.p(-1580500069);
                g5_2.b(Z0.d_2.b(composer, 2131953412), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                androidx.compose.foundation.layout.e1_2.a(composer, androidx.compose.foundation.layout.c1_2.g(modifier, Dimens.scaledDp(12, composer, 6)));
                Iterator iterator = captionsViewModel.tracks.d.iterator();
                while (iterator.hasNext()) {
                    TrackType trackType = (TrackType) iterator.next();
                    w0.l_2 fullWidth = androidx.compose.foundation.layout.c1_2.e(modifier, 1.0F);
                    // The stored row click object is rebuilt when the ordinal differs from the
                    // stored one or when nothing was stored yet. This keeps each row bound to its
                    // own trackType.
                    boolean typeChanged = composer.s(trackType.ordinal());
                    Object rowAction = composer.G();
                    androidx.compose.runtime.s0_2 selectedState = this.selectedType;
                    m_2$a_2$a empty = androidx.compose.runtime.m_2.a_2.a;
                    if (typeChanged || rowAction == empty) {
                        rowAction = new StateActions(2, trackType, selectedState);
                        composer.B(rowAction);
                    }
                    w0.l_2 rowModifier = androidx.compose.foundation.layout.I0_2.h(ClickableModifierKt.clickable(fullWidth, 0L, (Function0) rowAction, composer, 6, 3),
                            0.0F, Dimens.scaledDp(4, composer, 6), 1);
                    // Emits the row layout node for this track type
                    androidx.compose.foundation.layout.Y0_2 rowPolicy = androidx.compose.foundation.layout.W0_2.a(androidx.compose.foundation.layout.c_2.a,
                            w0.d_2.a_2.k, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.d());
                    androidx.compose.runtime.G0_2 rowLocalMap = composer.e();
                    w0.l_2 rowMaterialized = w0.i_2.c(composer, rowModifier);
                    H_2$a rowNodeFactory = U0.g_2.a_2.b_4;
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    composer.j();
                    if (composer.v()) {
                        composer.K(rowNodeFactory);
                    } else {
                        composer.f();
                    }
                    androidx.compose.runtime.Q1_2.c(composer, rowPolicy, U0.g_2.a_2.g_4);
                    androidx.compose.runtime.Q1_2.c(composer, rowLocalMap, U0.g_2.a_2.f_4);
                    androidx.compose.runtime.Q1_2.a(composer, rowKeyHash, U0.g_2.a_2.j);
                    androidx.compose.runtime.Q1_2.b(composer, U0.g_2.a_2.k);
                    androidx.compose.runtime.Q1_2.c(composer, rowMaterialized, U0.g_2.a_2.d_4);
                    // Compared by identity. A null state value matches no row, so no radio button
                    // is selected.
                    boolean selected = (TrackType) selectedState.getValue() == trackType;
                    // A second check is needed because the radio button's click object is stored
                    // apart from the row's.
                    boolean typeChangedAgain = composer.s(trackType.ordinal());
                    Object clickAction = composer.G();
                    if (typeChangedAgain || clickAction == empty) {
                        clickAction = new SetValueAction(trackType, selectedState);
                        composer.B(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    AppColors appColors = this.colors;
                    long selectedColor = appColors.accentColor;
                    long otherColor = D0.A_2.n;
                    h0.p0_2 colorScheme = (h0.p0_2) composer.O(h0.q0_2.a);
                    d3_2 defaults = colorScheme.f0;
                    // The four default colors are built once per color scheme and then reused from
                    // f0. Two of them carry 0.38 alpha.
                    if (defaults == null) {
                        defaults = colorScheme.f0 = new d3_2(h0.q0_2.c(colorScheme, j0.D_2.d), h0.q0_2.c(colorScheme, j0.D_2.f),
                                D0.A_2.c(0.38F, h0.q0_2.c(colorScheme, j0.D_2.a)), D0.A_2.c(0.38F, h0.q0_2.c(colorScheme, j0.D_2.b)));
                    }
                    // 16L is the unspecified color: fall back to the default radio button colors
                    if (selectedColor == 16L) {
                        selectedColor = defaults.a;
                    }
                    // These two lines read otherColor before it is overwritten below. Moving them
                    // after that would give them defaults.d instead of defaults.b and defaults.c.
                    long unselectedColor = otherColor != 16L ? otherColor : defaults.b;
                    long disabledSelectedColor = otherColor != 16L ? otherColor : defaults.c;
                    if (otherColor == 16L) {
                        otherColor = defaults.d;
                    }
                    g3_2.a(selected, onClick, null, false, new d3_2(selectedColor, unselectedColor, disabledSelectedColor, otherColor), composer, 0, 44);
                    androidx.compose.foundation.layout.e1_2.a(composer, androidx.compose.foundation.layout.c1_2.r(modifier, Dimens.scaledDp(8, composer, 6)));
                    g5_2.b(trackType.label, null, appColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    // Closes the row opened by j() above. The column's j() is closed after the
                    // loop.
                    composer.g();
                }
                composer.m();
            } else {
                composer.p(-1579181887);
                g5_2.b(Z0.d_2.b(composer, 2131953166), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.m();
            }
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
