/*
 * Composable content lambdas picked by kind, each run with a composer and changed flags. Kind 0
 * wraps the activity screen in AppTheme.ThemedContent with a TalneDorContentLambda built from the
 * project id and activity. Any other kind builds a card: a node laid out by the box policy holds a
 * full-width node laid out by the column policy. That inner node carries spacers, a title, a
 * message and a two-button row that runs the two captured Function0 actions. Both kinds call
 * composer.k() instead when composer.A returns false.
 */
package app.talnedor.ui2;

import app.compose.lambdas.DualTitleButtonsKt;
import components.NodeUpdaters;
import components.SpacersKt;

import app.talnedor.processors.ScreenDimensionsKt;

import app.dispatch.MultiDispatcher;
import app.dispatch.SwitchThunkC;

import palette.PaletteColors;

import app.ui.theme.AppTheme;
import theme.ThemeColors;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.M1_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2$a_2$a;
import androidx.compose.ui.layout.Z_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.TalneDorVideoActivity;

import e1.z0_2;

import app.material.B5;
import app.material.g5_2;
import app.material.z5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TalneDorVideoLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TalneDorVideoLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // kind 0 requires first to be a TalneDorVideoActivity and second a String. Any other
            // types throw ClassCastException on invoke, not at construction.
            case 0: {
                TalneDorVideoActivity activity = (TalneDorVideoActivity) first;
                String projectId = (String) second;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                int changed = (Integer) changedObject;
                int initialIndex = TalneDorVideoActivity.initialIndex;
                // composer.A gets bit 0 of changed and whether the low two bits differ from 2; for
                // changed = 2 that second argument is false.
                if (composer.A(1 & changed, (changed & 3) != 2)) {
                    // TalneDorContentLambda kind 0 is wrapped by r0.w_2.c under the fixed key
                    // 244843719, and 432 and 0 are passed as ThemedContent's trailing integers.
                    AppTheme.ThemedContent(activity, false, r0.w_2.c(244843719, composer, new TalneDorContentLambda(0, projectId, activity)), composer, 432, 0);
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here first and second must both be Function0: first drives the first button and
                // second the second button.
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // Every dimension in the card goes through the same ScreenDimensionsKt helpers
                    // with the composer and 6 as the last argument.
                    float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
                    w0.l_2.a_2 modifierCompanion = w0.l_2.a_2.b;
                    // Modifier steps apply in this order: I0_2.f with 12, then E.p_2.b with the
                    // theme background and a Q.f_2.b value from 12, then c1_2.g with 120, then
                    // c1_2.e with 1.0F, and I0_2.f with 6 last. Reordering changes which steps
                    // each one wraps.
                    w0.l_2 cardModifier = I0_2.f(c1_2.e(c1_2.g(E.p_2.b(I0_2.f(modifierCompanion, outerPadding), AppTheme.colors().background,
                            Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, composer, 6))), ScreenDimensionsKt.scaledDpInt(120, composer, 6)), 1.0F), ScreenDimensionsKt.scaledDpInt(6, composer, 6));
                    // The box policy comes from j_2.d with alignment w0.d_2.a_2.e and false.
                    Z_2 boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
                    // The key hash, local map and modifier are captured before the node is
                    // started, then written into it by the updaters below.
                    int keyHash = Long.hashCode(composer.d());
                    G0_2 localMap = composer.e();
                    w0.l_2 boxModifier = w0.i_2.c(composer, cardModifier);
                    U0.g_2.W8.getClass();
                    H_2$a nodeFactory = U0.g_2.a_2.b_4;
                    // composer.x() must be non-null, otherwise androidx.compose.runtime.i_2.b()
                    // runs and throw null raises a NullPointerException. The inner node has the
                    // same guard.
                    if (composer.x() != null) {
                        composer.j();
                        if (composer.v()) {
                            // When composer.v() is true a node is created from nodeFactory through
                            // K; otherwise composer.f() is called instead.
                            composer.K(nodeFactory);
                        } else {
                            composer.f();
                        }
                        // Updaters run in this order: measure policy, local map, key hash through
                        // Q1_2.a followed by Q1_2.b with applyKeyHash, and the modifier last. The
                        // inner node repeats this order with the same updater objects.
                        g_2$a_2$e setMeasurePolicy = U0.g_2.a_2.g_4;
                        Q1_2.c(composer, boxPolicy, setMeasurePolicy);
                        g_2$a_2$g setLocalMap = U0.g_2.a_2.f_4;
                        Q1_2.c(composer, localMap, setLocalMap);
                        Integer keyHashValue = keyHash;
                        g_2$a_2$b setKeyHash = U0.g_2.a_2.j;
                        Q1_2.a(composer, keyHashValue, setKeyHash);
                        g_2$a_2$a applyKeyHash = U0.g_2.a_2.k;
                        Q1_2.b(composer, applyKeyHash);
                        g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
                        Q1_2.c(composer, boxModifier, setModifier);
                        // fillWidth starts again from modifierCompanion, so the card's padding and
                        // background chain does not carry over to the inner node.
                        w0.l_2 fillWidth = c1_2.e(modifierCompanion, 1.0F);
                        // The column policy comes from v_2.a with c_2.c and w0.d_2.a_2.n, with 54
                        // as its flags argument.
                        androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c,
                                w0.d_2.a_2.n, composer, 54);
                        int columnKeyHash = Long.hashCode(composer.d());
                        G0_2 columnLocalMap = composer.e();
                        w0.l_2 columnModifier = w0.i_2.c(composer, fillWidth);
                        if (composer.x() != null) {
                            composer.j();
                            if (composer.v()) {
                                composer.K(nodeFactory);
                            } else {
                                composer.f();
                            }
                            Q1_2.c(composer, columnPolicy, setMeasurePolicy);
                            Q1_2.c(composer, columnLocalMap, setLocalMap);
                            // NodeUpdaters.updateKeyHash takes the place of the outer node's
                            // separate Q1_2.a and Q1_2.b calls and receives the composer twice.
                            NodeUpdaters.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            Q1_2.c(composer, columnModifier, setModifier);
                            // Children are emitted in this order: a spacer of 6, the title, the
                            // message, a spacer of 10, then the button row.
                            SpacersKt.HeightSpacer(ScreenDimensionsKt.scaledDpInt(6, composer, 6), composer, 0);
                            // Text comes from resource ids through Z0.d_2.b. Both styles are
                            // fields of the z5_2 read through composer.O(localTypography): h for
                            // the title and k for the message.
                            String title = Z0.d_2.b(composer, 2131952265);
                            M1_2 localTypography = B5.a;
                            z0_2 titleStyle = ((z5_2) composer.O(localTypography)).h;
                            long titleSize = ScreenDimensionsKt.scaledSp(15, composer, 6);
                            g5_2.b(title, null, PaletteColors.titleText, titleSize, null, null, null, 0L, null, new q1.h_2(5), 0L, 0, false, 0, 0, titleStyle,
                                    composer, 384, 0, 130026);
                            // The message uses ThemeColors.bodyText and passes 0L in the slot
                            // where the title passes titleSize.
                            String message = Z0.d_2.b(composer, 2131951702);
                            z0_2 messageStyle = ((z5_2) composer.O(localTypography)).k;
                            g5_2.b(message, null, ThemeColors.bodyText, 0L, null, null, null, 0L, null, new q1.h_2(3), 0L, 0, false, 0, 0,
                                    messageStyle, composer, 384, 0, 130042);
                            SpacersKt.HeightSpacer(ScreenDimensionsKt.scaledDpInt(10, composer, 6), composer, 0);
                            String firstLabel = Z0.d_2.b(composer, 2131951829);
                            String secondLabel = Z0.d_2.b(composer, 2131952264);
                            // composer.G() supplies the stored value. A new wrapper replaces it
                            // and is handed to composer.B only when composer.o(firstAction) is
                            // true or the value is the marker m_2.a_2.a.
                            boolean firstChanged = composer.o(firstAction);
                            Object firstRemembered = composer.G();
                            m_2$a_2$a empty = androidx.compose.runtime.m_2.a_2.a;
                            if (firstChanged || firstRemembered == empty) {
                                // MultiDispatcher gets the first action with 4, and SwitchThunkC
                                // below gets the second with 5.
                                MultiDispatcher multiDispatcher = new MultiDispatcher(firstAction, 4);
                                firstRemembered = multiDispatcher;
                                composer.B(multiDispatcher);
                            }
                            Function0 firstClick = (Function0) firstRemembered;
                            boolean secondChanged = composer.o(secondAction);
                            Object secondRemembered = composer.G();
                            if (secondChanged || secondRemembered == empty) {
                                SwitchThunkC switchThunkC = new SwitchThunkC(secondAction, 5);
                                secondRemembered = switchThunkC;
                                composer.B(switchThunkC);
                            }
                            // TwoTitleRow gets the first label and click, then the second label
                            // and click; the nulls and the 0 and 10 fill its other parameters.
                            DualTitleButtonsKt.TwoTitleRow(firstLabel, null, firstClick, null, secondLabel, (Function0) secondRemembered, composer, 0, 10);
                            // There is one composer.g() for each composer.j() above, taken in
                            // reverse order: inner node first, then outer.
                            composer.g();
                            composer.g();
                        } else {
                            androidx.compose.runtime.i_2.b();
                            throw null;
                        }
                    } else {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
