/*
 * Replays SegmentTemplatesNode with a captured Context, OthersUIStateControlsViewModel,
 * SegmentsSearchViewModel and DashboardViewModel whenever Compose calls invoke with a Composer and
 * a boxed Integer. The Integer is unboxed only as part of its cast and its value is unused. The
 * flags passed on come from the changed value stored at construction.
 */
package app.dashboard.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenComposable implements Function2 {
    public final int $$changed;
    public final DashboardViewModel $dashboardViewModel;
    public final Context $context;
    public final OthersUIStateControlsViewModel $othersViewModel;
    public final SegmentsSearchViewModel $searchViewModel;

    public SearchScreenComposable(Context context, OthersUIStateControlsViewModel othersUIStateControlsViewModel, SegmentsSearchViewModel segmentsSearchViewModel, DashboardViewModel dashboardViewModel, int changed) {
        this.$context = context;
        this.$othersViewModel = othersUIStateControlsViewModel;
        this.$searchViewModel = segmentsSearchViewModel;
        this.$dashboardViewModel = dashboardViewModel;
        // Stored so every replay forwards the same caller flags, whatever Compose passes to
        // invoke.
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting the low bit before updateChangedFlags means a stored 4 goes in as 5, and a
        // stored 5 is unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SegmentTemplatesNodeKt.SegmentTemplatesNode(this.$context, this.$othersViewModel, this.$searchViewModel, this.$dashboardViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
