/*
 * Renders the body of the language selection screen. A full-size box painted with the theme
 * background holds a column. The column contains the next and back controls, a spacer, a scrolling
 * language list with weight 1, and, for users who are not ad-free with a nonzero ad mode, a banner
 * area, followed by a bottom spacer. Callbacks, effects and list content are cached in the
 * composition and rebuilt only when the values they are keyed on change. The saved language is
 * captured once, on first composition, and the same string feeds both the initial scroll and the
 * list items. Ad visibility is read from the passed state holders each time the body runs.
 */
package app.language.selection;

import D0.e0_2;

import Hg.Pi;

import L.Q_2;
import L.U_2;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.v1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.m_2$a_2$a;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.layout.Z_2;

import app.material.W_2;

import app.ui.theme.AppColors;
import app.dashboard.DoubleRunFunction0;
import app.dashboard.tools.DashboardActionLambda;
import app.talnedor.processors.ScreenDimensionsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.compose.sizing.LibraryUi;
import app.prefs.AppPrefsKt;
import app.util.DebugLog;
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScreenKt;
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScrollToSelected;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LanguageScreenContent2 implements Function2 {
    public final AppColors uiState;
    public final Function0 onBack;
    public final boolean enabled;
    public final Function1 onLanguageSelected;
    public final s0_2 selectedLanguage;
    public final Context context;
    /**
     * Zero skips the banner area entirely. Any other value shows it for users who are not ad-free.
     */
    public final int adMode;
    /**
     * When null, no card is drawn and the ad state effect runs instead.
     */
    public final String bannerAdUnitId;
    public final s0_2 adDisabled;
    public final s0_2 adLoaded;
    public final s0_2 isLoading;
    /**
     * Read only on first composition, when nothing is cached yet. Later changes do not move the
     * initial language.
     */
    public final s0_2 savedLanguage;
    /**
     * Handed both to the list content and to the banner card content.
     */
    public final s0_2 pendingLanguage;
    public final Activity activity;
    /**
     * Used only by the banner card content.
     */
    public final q0_2 bannerFlags;

    public LanguageScreenContent2(AppColors uiState,
                                  Function0 onBack,
                                  boolean enabled,
                                  Function1 onLanguageSelected,
                                  s0_2 selectedLanguage,
                                  Context context,
                                  int adMode,
                                  String bannerAdUnitId,
                                  s0_2 adDisabled,
                                  s0_2 adLoaded,
                                  s0_2 isLoading,
                                  s0_2 savedLanguage,
                                  s0_2 pendingLanguage,
                                  Activity activity,
                                  q0_2 bannerFlags) {
        this.uiState = uiState;
        this.onBack = onBack;
        this.enabled = enabled;
        this.onLanguageSelected = onLanguageSelected;
        this.selectedLanguage = selectedLanguage;
        this.context = context;
        this.adMode = adMode;
        this.bannerAdUnitId = bannerAdUnitId;
        this.adDisabled = adDisabled;
        this.adLoaded = adLoaded;
        this.isLoading = isLoading;
        this.savedLanguage = savedLanguage;
        this.pendingLanguage = pendingLanguage;
        this.activity = activity;
        this.bannerFlags = bannerFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int changed = (Integer) obj2;
        // The call receives changed & 1 and whether the two low bits of changed differ from 2. For
        // changed = 6, 6 & 3 is 2, so that flag is false. When the call returns false, the else
        // branch at the end runs instead of the body.
        if (composable.A(changed & 1, (changed & 3) != 2)) {
            w0.l_2 fillModifier = v1_2.b(c1_2.c);
            AppColors colors = this.uiState;
            // The whole screen is filled first, then painted with uiState.background.
            w0.l_2 backgroundModifier = E.p_2.b(fillModifier, colors.background, e0_2.a);
            Z_2 boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            // The key hash and locals are taken before the box node is set up, because they are
            // applied to it below.
            int boxKeyHash = Long.hashCode(composable.d());
            G0_2 boxLocals = composable.e();
            w0.l_2 boxModifier = w0.i_2.c(composable, backgroundModifier);
            U0.g_2.W8.getClass();
            H_2$a composeNodeFactory = U0.g_2.a_2.b_4;
            // If x() returns null, the branch ends in throw null, so no node is set up.
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeNodeFactory);
            } else {
                composable.f();
            }
            // The box receives its measure policy, locals, key hash, update block and modifier in
            // this order. The column below reuses the same setter objects for the same steps.
            g_2$a_2$e setMeasurePolicy = U0.g_2.a_2.g_4;
            Q1_2.c(composable, boxMeasurePolicy, setMeasurePolicy);
            g_2$a_2$g setLocals = U0.g_2.a_2.f_4;
            Q1_2.c(composable, boxLocals, setLocals);
            Integer boxHash = boxKeyHash;
            g_2$a_2$b setKeyHash = U0.g_2.a_2.j;
            Q1_2.a(composable, boxHash, setKeyHash);
            g_2$a_2$a updateBlock = U0.g_2.a_2.k;
            Q1_2.b(composable, updateBlock);
            g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
            Q1_2.c(composable, boxModifier, setModifier);
            Function0 backAction = this.onBack;
            boolean backChanged = composable.o(backAction);
            Object backHandler = composable.G();
            m_2$a_2$a empty = androidx.compose.runtime.m_2.a_2.a;
            // The back handler is rebuilt only when onBack changed or nothing is cached yet, so
            // other recompositions reuse the same LabeledToggleComposer.
            if (backChanged || backHandler == empty) {
                backHandler = new LabeledToggleComposer(backAction, 0);
                composable.B(backHandler);
            }
            g.i_2.a(0, 1, composable, (Function0) backHandler, false);
            w0.l_2.a_2 modifierCompanion = w0.l_2.a_2.b;
            w0.l_2 columnPadding = I0_2.j(c1_2.e(modifierCompanion, 1.0F), ScreenDimensionsKt.scaledDpInt(8, composable, 6), 0.0F,
                    ScreenDimensionsKt.scaledDpInt(8, composable, 6), 0.0F, 10);
            w0.f_2.a_2 horizontalAlignment = w0.d_2.a_2.m;
            // The column's horizontal alignment is w0.d_2.a_2.m, and the column gets its own
            // policy, key hash and modifier, all computed before the column node is set up.
            androidx.compose.foundation.layout.x_2 columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.c, horizontalAlignment, composable, 48);
            int columnKeyHash = Long.hashCode(composable.d());
            G0_2 columnLocals = composable.e();
            w0.l_2 columnModifier = w0.i_2.c(composable, columnPadding);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeNodeFactory);
            } else {
                composable.f();
            }
            Q1_2.c(composable, columnMeasurePolicy, setMeasurePolicy);
            Q1_2.c(composable, columnLocals, setLocals);
            // setupItemLayout receives the column key hash, the key-hash setter and the update
            // block at the point where the box applied those steps one by one. It sits between
            // locals and modifier, matching the box's order.
            MediaDecoderSupport.setupItemLayout(columnKeyHash, composable, setKeyHash, composable, updateBlock);
            Q1_2.c(composable, columnModifier, setModifier);
            // The loading flag is read when the body runs and passed straight to the next button.
            boolean loading = (Boolean) this.isLoading.getValue();
            boolean backClickChanged = composable.o(backAction);
            Object backClick = composable.G();
            // A DoubleRunFunction0 around onBack is cached the same way, keyed only on onBack.
            if (backClickChanged || backClick == empty) {
                backClick = new DoubleRunFunction0(1, backAction);
                composable.B(backClick);
            }
            Function0 onBackClick = (Function0) backClick;
            Function1 languageCallback = this.onLanguageSelected;
            boolean callbackChanged = composable.o(languageCallback);
            s0_2 selected = this.selectedLanguage;
            // The confirm action captures both the callback and the selected-language holder, so
            // it is rebuilt when either changes. The | operator keeps both comparisons running
            // every time.
            boolean confirmChanged = callbackChanged | composable.o(selected);
            Object confirm = composable.G();
            if (confirmChanged || confirm == empty) {
                confirm = new DashboardActionLambda(1, languageCallback, selected);
                composable.B(confirm);
            }
            Function0 onConfirm = (Function0) confirm;
            boolean isEnabled = this.enabled;
            // The next button gets the enabled flag, the loading flag, and both cached actions.
            LanguageScreenKt.drawNextButton(isEnabled, loading, onBackClick, onConfirm, composable, 0);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(12, composable, 6), composable, 0);
            Q_2 listState = U_2.a(0, composable, 3);
            // The language saved when the screen first opened, kept for the initial scroll
            Object initial = composable.G();
            // There are no keys here, so once a value is cached it is kept for the life of this
            // composition, even if savedLanguage changes.
            if (initial == empty) {
                initial = (String) this.savedLanguage.getValue();
                composable.B(initial);
            }
            String initialLanguage = (String) initial;
            Unit unit = Unit.INSTANCE;
            // The scroll effect is passed with the constant Unit key. Its block is rebuilt only
            // when listState changes, and it always captures the first-composition language.
            boolean stateChanged = composable.o(listState);
            Object scrollEffect = composable.G();
            if (stateChanged || scrollEffect == empty) {
                scrollEffect = new LanguageScrollToSelected(initialLanguage, listState, null);
                composable.B(scrollEffect);
            }
            V_2.d(composable, unit, (Function2) scrollEffect);
            w0.l_2 fillWidth = c1_2.e(modifierCompanion, 1.0F);
            if (!(1.0F > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero");
            }
            // The list modifier gets weight 1.0 with the flag true over a full-width modifier.
            w0.l_2 weighted = Pi.b(1.0F, true, fillWidth);
            androidx.compose.foundation.layout.c_2.i_2 itemSpacing = androidx.compose.foundation.layout.c_2.i(12);
            // List content is keyed on colors and the selected holder. It captures the fixed
            // initialLanguage and the pending holder passed in.
            boolean contentChanged = composable.o(colors) | composable.o(selected);
            Object listContent = composable.G();
            s0_2 pending = this.pendingLanguage;
            if (contentChanged || listContent == empty) {
                listContent = new LanguageListContent(colors, initialLanguage, selected, pending);
                composable.B(listContent);
            }
            // The list gets the weighted modifier, the shared listState, 12 units of spacing
            // between items, and the cached content.
            L.d_2.a(weighted, listState, null, itemSpacing, null, null, false, null, (Function1) listContent, composable, 24576, 492);
            Context screenContext = this.context;
            // Banner ad area, skipped entirely for ad-free users
            if (!AppPrefsKt.getBillingCapability(screenContext).isAdFree()) {
                // Each branch calls p with its own constant before its content and m after it. The
                // ad-free path and the adMode 0 path both call p with -1378826981 and emit nothing
                // else.
                composable.p(-1368501315);
                if (this.adMode != 0) {
                    composable.p(-1368462472);
                    GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, composable, 6), composable, 0);
                    s0_2 disabled = this.adDisabled;
                    // When ads are disabled, the fallback content is shown instead of the banner
                    // card or the ad state effect.
                    if (!(Boolean) disabled.getValue()) {
                        composable.p(-1368391203);
                        String adUnitId = this.bannerAdUnitId;
                        s0_2 loaded = this.adLoaded;
                        // A non-null unit id draws the banner card. A null id runs the ad state
                        // effect instead.
                        if (adUnitId != null) {
                            composable.p(-1368352050);
                            DebugLog.write("banner_ad_log", "rendering banner ad container");
                            // The card modifier starts from sizedModifier with 255 on the
                            // full-width companion, then gets scaled insets of 6 and 2.
                            w0.l_2 cardModifier = I0_2.g(LibraryUi.sizedModifier(255, composable, 6, modifierCompanion, 1.0F),
                                    ScreenDimensionsKt.scaledDpInt(6, composable, 6), ScreenDimensionsKt.scaledDpInt(2, composable, 6));
                            app.material.Z_2 cardElevation = W_2.b(ScreenDimensionsKt.scaledDpInt(1, composable, 6), 62);
                            // The card color comes from uiState.cardColor. Its content is a
                            // BorderProperties capturing the enabled flag, unit id, activity, both
                            // ad holders, the pending language and the banner flags, wrapped with
                            // key -1884192343.
                            h0.e0_2.b(cardModifier, null, W_2.a(colors.cardColor, 0L, 0L, 0L, composable, 0, 14), cardElevation,
                                    r0.w_2.c(-1884192343, composable, new BorderProperties(isEnabled, adUnitId, this.activity, disabled,
                                            loaded, pending, this.bannerFlags)), composable, 196608, 18);
                            composable.m();
                        } else {
                            composable.p(-1366509410);
                            // AdStateEffect is keyed on both ad holders, so a change to either
                            // rebuilds it before it is passed to h.
                            boolean flagsChanged = composable.o(disabled) | composable.o(loaded);
                            Object stateEffect = composable.G();
                            if (flagsChanged || stateEffect == empty) {
                                stateEffect = new AdStateEffect(0, disabled, loaded);
                                composable.B(stateEffect);
                            }
                            composable.h((Function0) stateEffect);
                            composable.m();
                        }
                        // Pairs with the p call made when ads are not disabled, after whichever
                        // inner branch ran.
                        composable.m();
                    } else {
                        composable.p(-1366162551);
                        Object fallbackAction = composable.G();
                        if (fallbackAction == empty) {
                            // ViewState(0) is cached once with no keys and passed to the fallback
                            // content as its action.
                            fallbackAction = new ViewState(0);
                            composable.B(fallbackAction);
                        }
                        LanguageScreenKt.fallbackAdContent(screenContext, (Function0) fallbackAction, composable, 48);
                        composable.m();
                    }
                } else {
                    composable.p(-1378826981);
                }
                composable.m();
            } else {
                composable.p(-1378826981);
            }
            // Pairs with the outer p call from either the ad-free branch or the not-ad-free
            // branch.
            composable.m();
            // This bottom spacer is always added, whether or not any banner area was drawn.
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, composable, 6), composable, 0);
            // The two g() calls follow the column and then the box, in reverse order of their
            // setup.
            composable.g();
            composable.g();
        } else {
            composable.k();
        }
        // Both branches return Unit.
        return Unit.INSTANCE;
    }
}
