/*
 * Adapts SegmentsSectionKt.showSegments to a Function2 that the Compose runtime calls with a
 * Composer and an Integer. The constructor stores the context, visibility flag, both view models,
 * the selection callback and the nested content; its trailing int is not kept. invoke forwards all
 * of them, in that order, to showSegments along with the composer and the computed flags.
 */
package app.dashboard.compose;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardScreenContent implements Function2 {

    public final Context context;
    public final boolean visible;
    public final DashboardViewModel dashboardViewModel;
    public final OthersUIStateControlsViewModel othersViewModel;
    public final Function1 onSelected;
    public final Function2 content;

    public DashboardScreenContent(Context ctx, boolean vis, DashboardViewModel dvm,
                                  OthersUIStateControlsViewModel ovm, Function1 sel, Function2 cont, int i) {
        this.context = ctx;
        this.visible = vis;
        this.dashboardViewModel = dvm;
        this.othersViewModel = ovm;
        this.onSelected = sel;
        this.content = cont;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        ((Integer) ci).getClass();
        // The incoming Integer is only cast-checked and then discarded. A fixed 1 goes to updateChangedFlags
        // instead, so every call passes the same value.
        int m = RecomposeScopeImplKt.updateChangedFlags(1);
        // Every stored field is passed unchanged, so each call renders from the values fixed at
        // construction.
        SegmentsSectionKt.showSegments(context, visible, dashboardViewModel, othersViewModel, onSelected, content, c, m);
        return Unit.INSTANCE;
    }
}
