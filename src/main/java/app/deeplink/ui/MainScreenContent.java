/*
 * Builds the DeepLinkActivity screen from the Result held in state. A node sized to the scaled
 * screen holds a weighted node whose content depends on that Result. LoadingResult shows a centred
 * indicator. A SuccessResult with a Template adds it to items and shows a pager of
 * MainScreenEntryContent pages. An error, or a success without a Template, sets helpVisible to
 * true. Next come a message when no purchase dialog is visible, the view model's pending download
 * or toast, and, while helpVisible is true, a back icon and a header. ActivityAction kind 0 is
 * then passed to g.i_2.a.
 */
package app.deeplink.ui;

import androidx.compose.foundation.pager.PagerState;

import E.v0_2;

import N.B_2;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.G_2;
import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.y1_2;
import androidx.compose.ui.layout.Z_2;

import app.api.Result;
import app.talnedor.processors.ScreenDimensionsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.NodeUpdates;
import app.download.ui.MiniTemplateDownloader;
import app.models2.TemplateResponse;
import app.preview.RecordHeaderKt;
import app.remote.templates.MiniTemplate;
import app.scrollanim.IndicatorKt;
import app.ui.theme.AppTheme;
import app.util.DebugLog;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity;

import editor.models.Template;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.w_2;

import w0.l_2;

public final class MainScreenContent implements Function2 {
    public final Configuration configuration;
    public final DeepLinkActivity activity;
    /**
     * Read once per pass as a Result. Only LoadingResult, SuccessResult and ErrorResult are
     * handled; any other subclass throws NoWhenBranchMatchedException.
     */
    public final State state;
    public final OthersUIStateControlsViewModel viewModel;
    /**
     * This list is also passed to MainScreenEntryContent. A SuccessResult adds its Template here
     * unless an equal one is already present.
     */
    public final ArrayList items;
    public final PagerState pagerState;
    /**
     * This method sets it to true on an error or on a success without a Template, and never sets
     * it back to false. While it is true, the back icon and header are shown.
     */
    public final MutableState helpVisible;

    public MainScreenContent(Configuration configuration, DeepLinkActivity activity, State state,
            OthersUIStateControlsViewModel viewModel, ArrayList items, PagerState pagerState, MutableState helpVisible) {
        this.configuration = configuration;
        this.activity = activity;
        this.state = state;
        this.viewModel = viewModel;
        this.items = items;
        this.pagerState = pagerState;
        this.helpVisible = helpVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument is false only when the low two bits of intValue equal 2. For
        // example, 2 or 6 give false, while 1 or 3 give true. When composer.A returns false, only
        // composer.k runs.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // Both the width and the height come from the Configuration's dp values passed through
            // scaledDpInt, so the node is sized from the device screen.
            float width = ScreenDimensionsKt.scaledDpInt(this.configuration.screenWidthDp, composer, 0);
            l_2.a_2 companion = l_2.a_2.b;
            l_2 screenSize = c1_2.g(c1_2.r(companion, width), ScreenDimensionsKt.scaledDpInt(this.configuration.screenHeightDp, composer, 0));
            x_2 columnPolicy = v_2.a(androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.m, composer, 54);
            // keyHash, localMap and columnModifier are computed before composer.j. They are then
            // passed to the Q1_2 calls below, each with its matching g_2.a_2 setter.
            int keyHash = Long.hashCode(composer.d());
            G0_2 localMap = composer.e();
            l_2 columnModifier = w0.i_2.c(composer, screenSize);
            H_2$a constructor = U0.g_2.a_2.b_4;
            Unit pendingHandled = null;
            // Each node block in this method repeats the same steps: composer.j, then composer.K
            // with constructor when composer.v is true or composer.f otherwise, then policy, local
            // map, key hash, updater and modifier with the same setter variables.
            if (composer.x() != null) {
                composer.j();
                if (composer.v()) {
                    composer.K(constructor);
                } else {
                    composer.f();
                }
                g_2$a_2$e measurePolicySetter = U0.g_2.a_2.g_4;
                Q1_2.c(composer, columnPolicy, measurePolicySetter);
                g_2$a_2$g localMapSetter = U0.g_2.a_2.f_4;
                Q1_2.c(composer, localMap, localMapSetter);
                g_2$a_2$b keyHashSetter = U0.g_2.a_2.j;
                Q1_2.a(composer, Integer.valueOf(keyHash), keyHashSetter);
                g_2$a_2$a nodeUpdater = U0.g_2.a_2.k;
                Q1_2.b(composer, nodeUpdater);
                g_2$a_2$f modifierSetter = U0.g_2.a_2.d_4;
                Q1_2.c(composer, columnModifier, modifierSetter);
                if (!(1.0F > 0.0)) {
                    K.a_2.a("invalid weight; must be greater than zero");
                }
                // boxModifier chains the s0_2 weight of 1.0F with fill. alignment is reused later
                // for the loading policy and the help icon.
                l_2 weight = new androidx.compose.foundation.layout.s0_2(1.0F, true);
                G_2 fill = c1_2.c;
                l_2 boxModifier = weight.then(fill);
                w0.f_2 alignment = w0.d_2.a_2.a;
                Z_2 boxPolicy = j_2.d(alignment, false);
                int boxKeyHash = Long.hashCode(composer.d());
                G0_2 boxLocalMap = composer.e();
                l_2 boxNodeModifier = w0.i_2.c(composer, boxModifier);
                if (composer.x() != null) {
                    composer.j();
                    if (composer.v()) {
                        composer.K(constructor);
                    } else {
                        composer.f();
                    }
                    Q1_2.c(composer, boxPolicy, measurePolicySetter);
                    Q1_2.c(composer, boxLocalMap, localMapSetter);
                    NodeUpdates.setKeyHash(boxKeyHash, composer, keyHashSetter, composer, nodeUpdater);
                    Q1_2.c(composer, boxNodeModifier, modifierSetter);
                    Result result = (Result) this.state.getValue();
                    DeepLinkActivity activity = this.activity;
                    MutableState helpVisible = this.helpVisible;
                    p_2 scope = p_2.a;
                    // Each branch below calls composer.p with its own literal key and reaches a
                    // matching composer.m on every path. This includes the null-template and
                    // ErrorResult paths, which emit nothing.
                    if (result instanceof Result.LoadingResult) {
                        composer.p(-333262537);
                        // The loading node spans companion at 1.0F with a scaled height of 120 and
                        // is centred in scope. The indicator inside reuses the same centre
                        // alignment.
                        l_2 loadingSize = c1_2.g(c1_2.e(companion, 1.0F), ScreenDimensionsKt.scaledDpInt(120, composer, 6));
                        w0.f_2 center = w0.d_2.a_2.e;
                        l_2 loadingModifier = scope.i(loadingSize, center);
                        Z_2 loadingPolicy = j_2.d(alignment, false);
                        int loadingKeyHash = Long.hashCode(composer.d());
                        G0_2 loadingLocalMap = composer.e();
                        l_2 loadingNodeModifier = w0.i_2.c(composer, loadingModifier);
                        if (composer.x() != null) {
                            composer.j();
                            if (composer.v()) {
                                composer.K(constructor);
                            } else {
                                composer.f();
                            }
                            Q1_2.c(composer, loadingPolicy, measurePolicySetter);
                            Q1_2.c(composer, loadingLocalMap, localMapSetter);
                            NodeUpdates.setKeyHash(loadingKeyHash, composer, keyHashSetter, composer, nodeUpdater);
                            Q1_2.c(composer, loadingNodeModifier, modifierSetter);
                            IndicatorKt.CircularIndicatorBox(scope.i(companion, center), 0.0f, composer, 0, 2);
                            composer.g();
                            composer.m();
                        } else {
                            androidx.compose.runtime.i_2.b();
                            throw null;
                        }
                    } else {
                        if (result instanceof Result.SuccessResult) {
                            composer.p(-332757485);
                            // data is cast to TemplateResponse without a check, so a SuccessResult
                            // holding another type throws ClassCastException. A null response
                            // gives a null template instead of failing.
                            TemplateResponse templateResponse = (TemplateResponse) ((Result.SuccessResult) result).data;
                            Template template = templateResponse != null ? templateResponse.data : null;
                            Unit pageShown;
                            // pageShown is null exactly when there is no Template, and that null
                            // is what sets helpVisible below.
                            if (template == null) {
                                composer.p(-332742234);
                                composer.m();
                                pageShown = null;
                            } else {
                                composer.p(-332742233);
                                ArrayList items = this.items;
                                // contains uses equals, so repeated passes with the same result
                                // add no copies. For example, three passes with one template leave
                                // a single entry.
                                if (!items.contains(template)) {
                                    items.add(template);
                                }
                                UiUtils.lastSelectedFont = null;
                                PagerState pagerState = this.pagerState;
                                // MainScreenEntryContent is given the same items, pagerState and
                                // activity, wrapped by w_2.c under a fixed key, and is then passed
                                // to B_2.b together with pagerState.
                                r0.v_2 page = w_2.c(-2067305951, composer, new MainScreenEntryContent(items, pagerState, activity));
                                B_2.b(pagerState, null, null, null, 0, 0.0f, null, null, false, null, null, null, page, composer, 0, 16382);
                                composer.m();
                                pageShown = Unit.INSTANCE;
                            }
                            // A success without a Template is treated like ErrorResult.
                            if (pageShown == null) {
                                helpVisible.setValue(Boolean.TRUE);
                            }
                            composer.m();
                        } else if (result instanceof Result.ErrorResult) {
                            composer.p(-330954463);
                            composer.m();
                            helpVisible.setValue(Boolean.TRUE);
                        } else {
                            // Any other Result subclass ends the pass here, after composer.m has
                            // matched this branch's composer.p.
                            composer.p(-564940645);
                            composer.m();
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    OthersUIStateControlsViewModel viewModel = this.viewModel;
                    // The value must be a non-null Boolean. showMessageText is composed only while
                    // it is false, and both paths reach the shared composer.m.
                    if (!(Boolean) ((y1_2) viewModel.isPurchaseDialogVisible).getValue()) {
                        composer.p(-330760341);
                        GifComposablesKt.showMessageText(composer, 0);
                    } else {
                        composer.p(-337400014);
                    }
                    composer.m();
                    composer.p(-564853347);
                    // pendingAction must hold a non-null Pair whose second element is a Boolean.
                    // Outcomes: (template, false) shows the downloader; (template, true) shows
                    // nothing; (null, true) shows a toast; (null, false) shows nothing.
                    Pair pending = (Pair) ((y1_2) viewModel.pendingAction).getValue();
                    Template pendingTemplate = (Template) pending.getFirst();
                    Object empty = Composer.Companion.a;
                    if (pendingTemplate == null) {
                        composer.p(-351213501);
                        composer.m();
                    } else {
                        composer.p(-351213500);
                        if (((Boolean) pending.getSecond()).booleanValue()) {
                            composer.p(321676286);
                        } else {
                            composer.p(328600384);
                            DebugLog.logKmp("downloading....callsssss");
                            MiniTemplate miniTemplate = pendingTemplate.toDto();
                            // A new SupportChatLambda of kind 0 is built and passed to composer.B
                            // only when composer.I returns true for viewModel or composer.G
                            // returns Composer.Companion.a. Otherwise the object from composer.G
                            // is reused. backAction, headerAction and onBack follow the same
                            // pattern.
                            boolean viewModelChanged = composer.I(viewModel);
                            Object onDownloadDone = composer.G();
                            if (viewModelChanged || onDownloadDone == empty) {
                                onDownloadDone = new SupportChatLambda(viewModel, 0);
                                composer.B(onDownloadDone);
                            }
                            // If onDownloadDone runs, pendingAction becomes (null, false), so the
                            // next pass takes the null-template path and shows no toast.
                            MiniTemplateDownloader.showDownloadTemplate(miniTemplate, (Function0) onDownloadDone, composer, 0);
                        }
                        composer.m();
                        composer.m();
                        // This is the only place pendingHandled is set, so it is non-null exactly
                        // when pendingTemplate was non-null, whatever the Boolean was.
                        pendingHandled = Unit.INSTANCE;
                    }
                    if (pendingHandled == null) {
                        composer.p(-350810717);
                        if (((Boolean) pending.getSecond()).booleanValue()) {
                            composer.p(-116171557);
                            // The toast is shown on every pass in which the pair stays (null,
                            // true).
                            UiUtils.showToast(activity, Z0.d_2.b(composer, 2131951704), true);
                        } else {
                            composer.p(-123497477);
                        }
                        composer.m();
                        composer.m();
                    } else {
                        composer.p(1928332907);
                        composer.m();
                    }
                    composer.m();
                    if (((Boolean) helpVisible.getValue()).booleanValue()) {
                        composer.p(-329815058);
                        // The drawable id is chosen by AppTheme.isDarkTheme. The modifier chains
                        // I0_2 and c1_2 calls with scaled values 4, 8, 36 and 4 before aligning
                        // the icon in scope.
                        H0.c_2 painter = Z0.b_2.a(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                        l_2 backModifier = scope.i(I0_2.f(c1_2.n(I0_2.g(companion, ScreenDimensionsKt.scaledDpInt(4, composer, 6), ScreenDimensionsKt.scaledDpInt(8, composer, 6)), ScreenDimensionsKt.scaledDpInt(36, composer, 6)),
                                ScreenDimensionsKt.scaledDpInt(4, composer, 6)), alignment);
                        boolean activityChanged = composer.I(activity);
                        Object backAction = composer.G();
                        if (activityChanged || backAction == empty) {
                            backAction = new ResetAndRecreateAction(activity);
                            composer.B(backAction);
                        }
                        // A click goes through debouncedClickable to ResetAndRecreateAction, which
                        // clears the font and starts onboarding.
                        v0_2.a(painter, null, GifComposablesKt.debouncedClickable(backModifier, 0L, (Function0) backAction, composer, 0, 3), null, null, 0.0f, null, composer, 56, 120);
                        String title = Z0.d_2.b(composer, 2131952192);
                        boolean headerChanged = composer.I(activity);
                        Object headerAction = composer.G();
                        if (headerChanged || headerAction == empty) {
                            headerAction = new HeaderAction(0, activity, helpVisible);
                            composer.B(headerAction);
                        }
                        RecordHeaderKt.RecordHeader(fill, title, 2131231605, true, null, (Function0) headerAction, composer, 3078, 16);
                    } else {
                        composer.p(-337400014);
                    }
                    composer.m();
                    // These two composer.g calls pair with the composer.j calls of the box and
                    // outer blocks, so onBack below is set up after both.
                    composer.g();
                    composer.g();
                    boolean backChanged = composer.I(activity);
                    Object onBack = composer.G();
                    if (backChanged || onBack == empty) {
                        // ActivityAction kind 0 performs the same font reset and onboarding start
                        // as the help icon's action.
                        onBack = new ActivityAction(activity, 0);
                        composer.B(onBack);
                    }
                    g.i_2.a(0, 1, composer, (Function0) onBack, false);
                } else {
                    androidx.compose.runtime.i_2.b();
                    throw null;
                }
            } else {
                // When composer.x returns null, i_2.b runs and throw null then raises
                // NullPointerException. The nested blocks behave the same way.
                androidx.compose.runtime.i_2.b();
                throw null;
            }
        } else {
            // Taken when composer.A returns false; no node or action is created in this pass.
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
