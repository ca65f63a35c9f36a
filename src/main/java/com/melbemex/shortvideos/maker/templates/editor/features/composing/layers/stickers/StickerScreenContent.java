/*
 * Composes a container built from a modifier and a measure policy. Inside it sits an animated
 * block whose visibility follows visibleState and whose content is a VideosOnlyProvider carrying
 * all eighteen values captured by the constructor. The Integer argument's low bits decide whether
 * any of this runs; otherwise composer.k() is the only call. Within the container the order is
 * composer.j(), then either K(factory) or f(), five Q1_2 calls, the animation, and finally
 * composer.g().
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import C.T0_2;

import U0.H_2$a;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$a_2$a;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.q0_2;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.SlideOffsetFunction;
import app.ui.theme.AppColors;

public final class StickerScreenContent implements Function2
{
    /**
     * Read on each pass to give B.q_2.c its Boolean first argument, and also passed on to
     * VideosOnlyProvider.
     */
    public final MutableState visibleState;
    public final AppColors appColors;
    public final OthersUIStateControlsViewModel othersViewModel;
    public final MutableState sheetState;
    public final MutableState tabState;
    public final StickersDataViewModel stickersDataViewModel;
    public final List categories;
    public final M.c0_2 gridState;
    public final Function1 onStickerSelected;
    public final boolean enabled;
    public final MutableState queryState;
    public final Context context;
    public final MutableState previewState;
    public final MutableState retryState;
    public final q0_2 selectedPageState;
    public final L.Q_2 listState;
    public final N.c_2 pagerState;
    public final q0_2 scrollIndexState;
    
    /**
     * Parameters arrive in a different order from the fields, and each is stored unchanged.
     */
    public StickerScreenContent(final L.Q_2 listState, final M.c0_2 gridState, final N.c_2 pagerState, final AppColors appColors, final Context context, final q0_2 selectedPageState, final q0_2 scrollIndexState, final MutableState visibleState, final MutableState sheetState, final MutableState tabState, final MutableState queryState, final MutableState previewState, final MutableState retryState, final OthersUIStateControlsViewModel othersViewModel, final StickersDataViewModel stickersDataViewModel, final List categories, final Function1 onStickerSelected, final boolean enabled) {
        this.visibleState = visibleState;
        this.appColors = appColors;
        this.othersViewModel = othersViewModel;
        this.sheetState = sheetState;
        this.tabState = tabState;
        this.stickersDataViewModel = stickersDataViewModel;
        this.categories = categories;
        this.gridState = gridState;
        this.onStickerSelected = onStickerSelected;
        this.enabled = enabled;
        this.queryState = queryState;
        this.context = context;
        this.previewState = previewState;
        this.retryState = retryState;
        this.selectedPageState = selectedPageState;
        this.listState = listState;
        this.pagerState = pagerState;
        this.scrollIndexState = scrollIndexState;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        // For an argument of 2, composer.A gets (0, false); for 3 it gets (1, true). A false
        // result skips straight to composer.k().
        if (composer.A(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final androidx.compose.foundation.layout.G_2 fillModifier = c1_2.c;
            final WeakHashMap<View, s1_2> viewHolders = s1_2.w;
            final w0.l_2 modifier = u1_2.d(fillModifier, s1_2.a_2.c(composer).g);
            final androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            // Long.hashCode XORs the upper and lower 32 bits of composer.d(), giving the int
            // passed to Q1_2.a.
            final int compositeKeyHash = Long.hashCode(composer.d());
            final G0_2 localMap = composer.e();
            final w0.l_2 materialized = w0.i_2.c(composer, modifier);
            U0.g_2.W8.getClass();
            final H_2$a factory = U0.g_2.a_2.b_4;
            // j() and everything after it are reached only when composer.x() is non-null;
            // otherwise the method exits by throwing.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // j() here and g() after the animation bracket all the container calls. A return added
            // in between would skip g().
            composer.j();
            if (composer.v()) {
                composer.K(factory);
            }
            else {
                composer.f();
            }
            // Four of these calls carry measurePolicy, localMap, compositeKeyHash and
            // materialized, each paired with its own U0.g_2.a_2 member. Keep those pairs together
            // when editing.
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materialized, U0.g_2.a_2.d_4);
            final MutableState visibleState = this.visibleState;
            final boolean booleanValue = (Boolean)visibleState.getValue();
            // The enter and exit specs differ only in their first argument: 1000 here against 300
            // at the exit.
            final T0_2 enterSpec = C.n_2.c(1000, 6, null);
            // The object from composer.G() is compared by identity with the Composer.a_2.a
            // sentinel. Only on a match is a new SlideOffsetFunction(2) built and given to
            // composer.B.
            Object enterOffset = composer.G();
            final Composer$a_2$a empty = Composer.a_2.a;
            // remembered once per composition slot
            if (enterOffset == empty) {
                enterOffset = new SlideOffsetFunction(2);
                composer.B(enterOffset);
            }
            final B.j0_2 enterTransition = B.L_2.i(enterSpec, (Function1)enterOffset);
            final T0_2 exitSpec = C.n_2.c(300, 6, null);
            // This is looked up separately from the enter offset, so enter and exit each keep
            // their own SlideOffsetFunction.
            Object exitOffset = composer.G();
            if (exitOffset == empty) {
                exitOffset = new SlideOffsetFunction(2);
                composer.B(exitOffset);
            }
            // VideosOnlyProvider receives sheetState and tabState before visibleState, unlike the
            // constructor here. Any change to its parameter list must therefore be matched
            // argument by argument.
            B.q_2.c(booleanValue, null, enterTransition, B.L_2.k(exitSpec, (Function1)exitOffset), null, r0.w_2.c(654547382, composer, new VideosOnlyProvider(this.listState, this.gridState, this.pagerState, this.appColors, this.context, this.selectedPageState, this.scrollIndexState, this.sheetState, this.tabState, visibleState, this.queryState, this.previewState, this.retryState, this.othersViewModel, this.stickersDataViewModel, this.categories, this.onStickerSelected, this.enabled)), composer, 196608, 18);
            composer.g();
        }
        else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
