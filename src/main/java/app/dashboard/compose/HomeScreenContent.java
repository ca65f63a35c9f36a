/*
 * Composes the home dashboard inside one full-size root box. The box holds an icon control wired
 * to onAction, then a column with an optional HeaderBadge, a logo, a title and subtitle, a
 * horizontal template list from dashboard.allTemplates, a view-all button, a clickable hint card
 * and an ads section. Colors come from the AppColors read at the start, and isDark picks the dark
 * drawables. Every click lambda is kept in the composer's remembered slots and rebuilt only when
 * the inputs it captures report a change.
 */
package app.dashboard.compose;

import D0.e0_2;

import E.N_2;
import E.v0_2;

import L.Q_2;
import L.U_2;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import adunits.AdUnits;

import ads.NativeAdType;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y1_2;
import androidx.compose.ui.layout.Z_2;

import billing.PurchaseState;

import app.paywall8.ControlButtonsKt;

import clicks.ContextClickAction;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import common.ComposeNodeHelper;
import app.compose.lambdas.GifComposablesKt;

import app.compose.lambdas.MediaDecoderSupport;

import dispatch.BoxClickAction;
import app.dispatch.OfferwallActionThunk;

import app.material.L0_2;
import app.material.W_2;
import app.material.g5_2;

import i1.D_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import logging.AppLog;

import app.tasks.RequestSupplier;

import app.search.compose.IndexedAction;

import app.ui.theme.AppColors;
import app.ui.theme.AppTheme;
import theme.Palette;

public final class HomeScreenContent implements Function2 {
    public final Activity activity;
    public final Context context;
    /**
     * Read to choose between the banner and ExitAppBanner; it is set to TRUE here when no banner
     * id exists.
     */
    public final s0_2 bannerDismissed;
    /**
     * Written together with bannerDismissed and handed to BannerAdContent.
     */
    public final s0_2 bannerLoaded;
    /**
     * The ads section runs only when this is non-zero and the user is not premium.
     */
    public final int flags;
    public final Function0 onAction;
    public final OthersUIStateControlsViewModel controls;
    public final DashboardViewModel dashboard;
    /**
     * Only forwarded to BannerAdContent.
     */
    public final q0_2 bannerSlot;

    public HomeScreenContent(Function0 onAction, OthersUIStateControlsViewModel controls, DashboardViewModel dashboard,
                             Context context, int flags, s0_2 bannerDismissed,
                             Activity activity, s0_2 bannerLoaded, q0_2 bannerSlot) {
        this.onAction = onAction;
        this.controls = controls;
        this.dashboard = dashboard;
        this.context = context;
        this.flags = flags;
        this.bannerDismissed = bannerDismissed;
        this.activity = activity;
        this.bannerLoaded = bannerLoaded;
        this.bannerSlot = bannerSlot;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer in = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // When the low two bits of changed equal 2, no argument changed and the composer may skip.
        // In that case in.skipToGroupEnd() keeps the previous output.
        int mask = changed & 1;
        // Example: changed 6 gives low bits 2, so needSkip is true and mask is 0. Changed 5 gives
        // low bits 1, so needSkip is false and mask is 1.
        boolean needSkip = (changed & 3) == 2;
        // The boolean returned by in.A decides between running the body and skipping to the group
        // end.
        boolean should = in.A(mask, !needSkip);

        if (!should) {
            in.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        AppColors appColors = (AppColors) in.O(AppTheme.LocalColors);
        // isDark is true only for the AppColors.Dark subtype; it chooses the logo drawable and is
        // passed to FilterIconContent.
        boolean isDark = appColors instanceof AppColors.Dark;

        // Remember pattern: G reads the slot, Composer.Companion.getEmpty() marks an empty slot, and B stores the
        // value. The handler is built once, so its identity stays the same across recompositions.
        Object onBackAction = in.rememberedValue();
        if (onBackAction == Composer.Companion.getEmpty()) {
            onBackAction = new com.google.firebase.ai.type.d_2(1);
            in.updateRememberedValue(onBackAction);
        }
        g.i_2.a(48, 1, in, (Function0) onBackAction, false);

        androidx.compose.ui.Modifier.a_2 base = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier filled = c1_2.c(c1_2.e(base, 1.0F), 1.0F);
        androidx.compose.ui.Modifier withBackground = E.p_2.b(filled, appColors.background, e0_2.a);
        Object boxClick = in.rememberedValue();
        if (boxClick == Composer.Companion.getEmpty()) {
            // BoxClickAction captures nothing, so the empty-slot check alone is enough and it is
            // never rebuilt.
            boxClick = new BoxClickAction(2);
            in.updateRememberedValue(boxClick);
        }
        androidx.compose.ui.Modifier rootModifier = I0_2.g(N_2.c(withBackground, false, null, null, (Function0) boxClick, 15),
                MediaDecoderSupport.scaledDp(4, in, 6), MediaDecoderSupport.scaledDp(2, in, 6));

        w0.f_2 boxAlignment = w0.d_2.a_2.a;
        Z_2 rootPolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
        int rootHash = Long.hashCode(in.d());
        G0_2 rootLocals = in.e();
        androidx.compose.ui.Modifier rootMaterialized = w0.i_2.c(in, rootModifier);

        // factory and the five setter objects fetched here are reused for the column, badge and
        // hint nodes. Each node repeats the same sequence: read the key hash and locals,
        // materialize the modifier, branch on in.v() between in.K(factory) and in.f(), then write
        // policy, locals, hash, init and modifier in that order.
        H_2$a factory = U0.g_2.a_2.b_4;
        if (in.x() == null) {
            androidx.compose.runtime.i_2.b();
            // throw null raises a NullPointerException if i_2.b() returns normally, so the code
            // below never runs with a null in.x().
            throw null;
        }
        in.j();

        if (in.v()) {
            in.K(factory);
        } else {
            in.f();
        }

        g_2$a_2$e setPolicy = U0.g_2.a_2.g_4;
        Q1_2.c(in, rootPolicy, setPolicy);

        g_2$a_2$g setLocals = U0.g_2.a_2.f_4;
        Q1_2.c(in, rootLocals, setLocals);

        Integer rootKey = rootHash;
        g_2$a_2$b setHash = U0.g_2.a_2.j;
        Q1_2.a(in, rootKey, setHash);

        g_2$a_2$a initNode = U0.g_2.a_2.k;
        Q1_2.b(in, initNode);

        g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
        Q1_2.c(in, rootMaterialized, setModifier);

        androidx.compose.foundation.layout.p_2 boxScope = androidx.compose.foundation.layout.p_2.a;
        androidx.compose.ui.Modifier iconModifier = I0_2.f(boxScope.i(base, boxAlignment), MediaDecoderSupport.scaledDp(4, in, 6));
        Function0 onActionCaptured = this.onAction;

        boolean actionChanged = in.changed(onActionCaptured);
        Object iconClick = in.rememberedValue();
        // iconClick is rebuilt whenever in.changed reports a new onAction, so the IndexedAction
        // never holds an outdated callback.
        if (actionChanged || iconClick == Composer.Companion.getEmpty()) {
            iconClick = new IndexedAction(1, onActionCaptured);
            in.updateRememberedValue(iconClick);
        }

        // The icon's content lambda receives isDark as its selected flag, so the theme picks its
        // drawable, not the filter state.
        L0_2.a((Function0) iconClick, iconModifier, false, null, null,
                r0.w_2.c(241515763, in, new FilterIconContent(isDark)), in, 1572864, 60);

        androidx.compose.ui.Modifier fullWidth = c1_2.e(base, 1.0F);
        w0.f_2 contentAlignment = w0.d_2.a_2.e;
        // contentAlignment is also used later for the hint box's policy.
        androidx.compose.ui.Modifier columnModifier = I0_2.g(boxScope.i(fullWidth, contentAlignment), MediaDecoderSupport.scaledDp(10, in, 6),
                MediaDecoderSupport.scaledDp(12, in, 6));

        w0.f_2.a_2 columnAlignment = w0.d_2.a_2.n;
        androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.f, columnAlignment, in, 54);

        int columnHash = Long.hashCode(in.d());
        G0_2 columnLocals = in.e();
        androidx.compose.ui.Modifier columnMaterialized = w0.i_2.c(in, columnModifier);

        if (in.x() == null) {
            androidx.compose.runtime.i_2.b();
            throw null;
        }
        in.j();

        if (in.v()) {
            in.K(factory);
        } else {
            in.f();
        }

        Q1_2.c(in, columnPolicy, setPolicy);
        Q1_2.c(in, columnLocals, setLocals);
        ComposeNodeHelper.applyKeyHash(columnHash, in, setHash, in, initNode);
        Q1_2.c(in, columnMaterialized, setModifier);

        GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(4, in, 6), in, 0);

        // Each branch opens its own group key so the composer can tell the two layouts apart. The
        // closing in.endReplaceGroup() after the if applies to both branches.
        boolean bannersEnabled = (Boolean) ((y1_2) controls.isNotificationsEnabled).getValue();
        int groupKey;
        // The badge box and its trailing scaledDp(6) spacer appear only when
        // isNotificationsEnabled holds false.
        if (!bannersEnabled) {
            groupKey = 1381509024;
            in.startReplaceGroup(groupKey);
            androidx.compose.ui.Modifier badgeModifier = I0_2.j(base, 0.0F, MediaDecoderSupport.scaledDp(48, in, 6), 0.0F, 0.0F, 13);

            Z_2 badgePolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            int badgeHash = Long.hashCode(in.d());
            G0_2 badgeLocals = in.e();
            androidx.compose.ui.Modifier badgeMaterialized = w0.i_2.c(in, badgeModifier);

            if (in.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            in.j();

            if (in.v()) {
                in.K(factory);
            } else {
                in.f();
            }

            Q1_2.c(in, badgePolicy, setPolicy);
            Q1_2.c(in, badgeLocals, setLocals);
            ComposeNodeHelper.applyKeyHash(badgeHash, in, setHash, in, initNode);
            Q1_2.c(in, badgeMaterialized, setModifier);

            GifComposablesKt.HeaderBadge(in, 0);
            // in.g() closes the badge box before the spacer, so the spacer sits in the column next
            // to the badge box.
            in.g();

            GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(6, in, 6), in, 0);
        } else {
            in.startReplaceGroup(1375565735);
        }
        in.endReplaceGroup();

        // The first drawable id is used for the dark theme, and the second for any other
        // AppColors.
        int logoRes = isDark ? 2131231383 : 2131231384;
        H0.c_2 logoPainter = Z0.b_2.a(logoRes, in, 0);
        androidx.compose.ui.Modifier logoModifier = E.p_2.b(base, D0.A_2.m, e0_2.a);
        v0_2.a(logoPainter, null, logoModifier, null, null, 0.0F, null, in, 440, 120);
        GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(6, in, 6), in, 0);

        String title = Z0.d_2.b(in, 2131952530);
        long titleSize = MediaDecoderSupport.scaledSp(18, in, 6);
        D_2 titleWeight = D_2.l;
        // Title and subtitle share appColors.text and the same q1.h_2(3) argument. They differ in
        // size (scaledSp 18 versus 10) and in weight.
        g5_2.b(title, null, appColors.text, titleSize, null, titleWeight, null, 0L, null, new q1.h_2(3), 0L, 0, false, 0,
                0, null, in, 1572864, 0, 261034);

        String subtitle = Z0.d_2.b(in, 2131952531);
        long subSize = MediaDecoderSupport.scaledSp(10, in, 6);
        D_2 subtitleWeight = D_2.i;
        g5_2.b(subtitle, null, appColors.text, subSize, null, subtitleWeight, null, 0L, null, new q1.h_2(3), 0L, 0,
                false, 0, 0, null, in, 1572864, 0, 261034);

        GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(12, in, 6), in, 0);

        in.startReplaceGroup(-1202320906);
        List templates = dashboard.allTemplates;
        Q_2 listState = U_2.a(0, in, 3);
        androidx.compose.ui.Modifier rowModifier = I0_2.h(base, 0.0F, 0.0F, 3);

        boolean c1 = in.changedInstance(templates);
        // Using | rather than || makes every changed check run on each pass, so the composer sees
        // the same sequence of checks whether or not an earlier one found a change.
        boolean c2 = in.changed(onActionCaptured) | c1;
        Context ctx = this.context;
        boolean c3 = in.changedInstance(ctx) | c2;
        Object rowContent = in.rememberedValue();
        if (c3 || rowContent == Composer.Companion.getEmpty()) {
            // Example: replacing dashboard.allTemplates with a new list makes c1 true, so c3 is
            // true and a fresh DirectVideoExporter is built with that list. If nothing changed,
            // the cached one is reused.
            rowContent = new DirectVideoExporter(templates, onActionCaptured, ctx);
            in.updateRememberedValue(rowContent);
        }
        L.d_2.b(rowModifier, listState, null, null, null, null, false, null, (Function1) rowContent, in, 6, 508);
        GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(5, in, 6), in, 0);
        // Ends the group started before the template list, after its trailing scaledDp(5) spacer.
        in.endReplaceGroup();

        String viewAllText = Z0.d_2.b(in, 2131952532);
        boolean viewAllChanged = in.changed(onActionCaptured);
        Object viewAllClick = in.rememberedValue();
        if (viewAllChanged || viewAllClick == Composer.Companion.getEmpty()) {
            // viewAllClick and iconClick both wrap onAction, as OfferwallActionThunk(..., 3) and
            // IndexedAction(1, ...). Each is rebuilt on its own when onAction changes.
            viewAllClick = new OfferwallActionThunk(onActionCaptured, 3);
            in.updateRememberedValue(viewAllClick);
        }
        ControlButtonsKt.SectionButton(viewAllText, (Function0) viewAllClick, in, 0);

        GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(8, in, 6), in, 0);

        androidx.compose.ui.Modifier styled = ComposeTextUtils.cardStyle(I0_2.f(base, MediaDecoderSupport.scaledDp(4, in, 6)), in, 16, 6);
        Object interactionHolder = in.rememberedValue();
        if (interactionHolder == Composer.Companion.getEmpty()) {
            interactionHolder = new I.o_2();
            in.updateRememberedValue(interactionHolder);
        }
        // The interaction holder has no inputs, so one instance is kept for this call site and
        // passed into N_2.c along with hintClick.
        I.n_2 interactions = (I.n_2) interactionHolder;
        boolean contextChanged = in.changedInstance(ctx);
        Object hintClick = in.rememberedValue();
        // hintClick depends only on the context, so a new ContextClickAction is built only when
        // ctx changes instance.
        if (contextChanged || hintClick == Composer.Companion.getEmpty()) {
            hintClick = new ContextClickAction(ctx, 1);
            in.updateRememberedValue(hintClick);
        }
        androidx.compose.ui.Modifier primary = I0_2.g(
                N_2.c(styled, false, null, interactions, (Function0) hintClick, 7),
                MediaDecoderSupport.scaledDp(12, in, 6),
                MediaDecoderSupport.scaledDp(8, in, 6)
        );
        Z_2 hintPolicy = androidx.compose.foundation.layout.j_2.d(contentAlignment, false);
        int hintHash = Long.hashCode(in.d());
        G0_2 hintLocals = in.e();
        androidx.compose.ui.Modifier hintMaterialized = w0.i_2.c(in, primary);

        if (in.x() == null) {
            androidx.compose.runtime.i_2.b();
            throw null;
        }
        in.j();

        if (in.v()) {
            in.K(factory);
        } else {
            in.f();
        }

        Q1_2.c(in, hintPolicy, setPolicy);
        Q1_2.c(in, hintLocals, setLocals);
        ComposeNodeHelper.applyKeyHash(hintHash, in, setHash, in, initNode);
        Q1_2.c(in, hintMaterialized, setModifier);

        String hintText = Z0.d_2.b(in, 2131952307);
        long hintSize = MediaDecoderSupport.scaledSp(13, in, 6);
        long hintLineHeight = MediaDecoderSupport.scaledSp(15, in, 6);
        D_2 hintWeight = D_2.k;
        // The hint text uses Palette.hintText instead of appColors, so its color is the same in
        // the dark and light themes.
        g5_2.b(hintText, null, Palette.hintText, hintSize, null, hintWeight, null, 0L, null, new q1.h_2(3),
                hintLineHeight, 0, false, 0, 0, null, in, 1573248, 0, 258986);
        // Closes the hint box; the spacer below is back inside the column.
        in.g();

        GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(8, in, 6), in, 0);

        // ads section
        boolean premium = PurchaseState.from(ctx).isPremium();
        // Premium status is read through PurchaseState.from(ctx) on every pass. Example: a
        // non-premium user with flags 1 enters the ads group, while a premium user or flags 0 gets
        // an empty group with key 1375565735 and nothing is drawn.
        if (!premium && this.flags != 0) {
            in.startReplaceGroup(1385320567);
            s0_2 bannerDismissed = this.bannerDismissed;
            if (!(Boolean) bannerDismissed.getValue()) {
                in.startReplaceGroup(1385343476);
                // A null banner id routes to the branch that marks both banner states TRUE instead
                // of drawing a container.
                String bannerId = AdUnits.bannerId(ctx);
                s0_2 bannerLoaded = this.bannerLoaded;
                if (bannerId != null) {
                    in.startReplaceGroup(1385461028);
                    AppLog.debug("banner_ad_log", "rendering banner ad container");
                    GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(4, in, 6), in, 0);
                    androidx.compose.ui.Modifier bannerModifier = I0_2.g(
                            NativeAdType.bannerModifier(255, in, 6, base, 1.0F),
                            MediaDecoderSupport.scaledDp(4, in, 6),
                            MediaDecoderSupport.scaledDp(1, in, 6)
                    );
                    app.material.Z_2 bannerBorder = W_2.b(MediaDecoderSupport.scaledDp(1, in, 6), 62);

                    // The card gets appColors.cardBackground, the bannerBorder built from
                    // scaledDp(1), and BannerAdContent as its content, which receives the id, the
                    // activity, both state holders and bannerSlot.
                    h0.e0_2.b(bannerModifier, null, W_2.a(appColors.cardBackground, 0L, 0L, 0L, in, 0, 14), bannerBorder,
                            r0.w_2.c(1223959969, in, new BannerAdContent(bannerId, this.activity, bannerDismissed,
                                    bannerLoaded, this.bannerSlot)), in, 196608, 18);
                    in.endReplaceGroup();
                } else {
                    in.startReplaceGroup(1387041842);
                    in.endReplaceGroup();
                    // With bannerDismissed now TRUE, any later pass takes the else branch below
                    // and shows ExitAppBanner instead.
                    Boolean dismissed = Boolean.TRUE;
                    bannerDismissed.setValue(dismissed);
                    bannerLoaded.setValue(dismissed);
                }
                in.endReplaceGroup();
            } else {
                in.startReplaceGroup(1387193959);
                GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDp(8, in, 6), in, 0);
                Object bannerAction = in.rememberedValue();
                if (bannerAction == Composer.Companion.getEmpty()) {
                    // RequestSupplier(2) captures nothing and is created once; ExitAppBanner
                    // receives it together with ctx.
                    bannerAction = new RequestSupplier(2);
                    in.updateRememberedValue(bannerAction);
                }
                Function0 cb = (Function0) bannerAction;
                ExitAppDialogKt.ExitAppBanner(ctx, cb, in, 48);
                in.endReplaceGroup();
            }
        } else {
            in.startReplaceGroup(1375565735);
        }
        // Closes whichever ads group was started, including the empty one used for premium users
        // or flags 0.
        in.endReplaceGroup();

        // These two in.g() calls close the column and then the root box, matching the two nodes
        // opened at the top.
        in.g();
        in.g();

        return Unit.INSTANCE;
    }
}
