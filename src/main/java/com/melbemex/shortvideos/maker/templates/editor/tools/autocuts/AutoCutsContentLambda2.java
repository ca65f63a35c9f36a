/*
 * Holds every argument of one SegmentsPanel call (context, four view models, the busy flag, the
 * import and close callbacks and the category pair) and replays that call with the composer it is
 * given. The flags passed to invoke are unboxed but not used, so the same value goes on each time.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import android.content.Context;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoCutsContentLambda2 implements Function2 {
    public final Context $context;

    public final Pair $categoryPair;

    public final Function0 $onClose;

    public final Function1 $onSelectImport;

    public final boolean $busy;

    public final DashboardViewModel $dashboardViewModel;

    public final OthersUIStateControlsViewModel $othersViewModel;

    public final SegmentsSearchViewModel $segmentsViewModel;

    public final UIStateControlsViewModel $stateControls;

    // changed is not kept; the composable is restarted with fixed flags
    public AutoCutsContentLambda2(Context context, OthersUIStateControlsViewModel otherHelperViewModel, SegmentsSearchViewModel segmentsViewModel, DashboardViewModel dashboardViewModel, UIStateControlsViewModel stateControls, boolean busy, Function1 onSelectImport, Function0 onClose, Pair categoryPair, int changed) {
        this.$context = context;
        this.$othersViewModel = otherHelperViewModel;
        this.$segmentsViewModel = segmentsViewModel;
        this.$dashboardViewModel = dashboardViewModel;
        this.$stateControls = stateControls;
        this.$busy = busy;
        this.$onSelectImport = onSelectImport;
        this.$onClose = onClose;
        this.$categoryPair = categoryPair;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        // The composer is cast to m_2, the type SegmentsPanel takes here, so a composer of any
        // other class fails with ClassCastException.
        m_2 $composer = (m_2) composerObj;
        ((Number) flags).intValue();
        // The last argument is R0_2.a applied to a fixed constant. It does not use the incoming
        // flags or the changed value given to the constructor, so every re-run gets the same value
        // whatever the caller passed.
        SegmentsPanelKt.SegmentsPanel(this.$context, this.$othersViewModel, this.$segmentsViewModel, this.$dashboardViewModel, this.$stateControls, this.$busy, this.$onSelectImport, this.$onClose, this.$categoryPair, $composer, R0_2.a(1572865));
        return Unit.INSTANCE;
    }
}
