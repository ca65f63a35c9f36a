package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
// import com.unity3d.ads.core.data.model.Listeners; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.LegacyShowUseCase; (SDK internal, not in the build)

import analytics.events.AnalyticsCore;
// import handlers.CallbackSlot; (in no file of the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardMultiAction implements Function0 {

    /**
     * 0, 1 and 2 each select one branch in invoke; any other value runs the accessibility branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DashboardMultiAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Several unrelated callbacks share this class; kind selects which one runs.
        switch (this.kind) {
            // Sets the category key before closing the filter and logging the event.
            case 0:
                obj = this.first;
                DashboardViewModel dashboard = (DashboardViewModel) obj;
                OthersUIStateControlsViewModel others = (OthersUIStateControlsViewModel) this.second;
                MutableState<String> categoryKey = dashboard.getCategoryViewKey();
                ((MutableState) categoryKey).setValue("filter_view");
                MutableState<Boolean> filterOpen = others.isFilterOpen();
                Boolean closed = Boolean.FALSE;
                ((MutableState) filterOpen).setValue(closed);
                AnalyticsCore.INSTANCE.logDashboardAction("dashboard_filters_applied");
                return Unit.INSTANCE;
            case 1:
                obj = this.first;
                // Returns what LegacyShowUseCase.c returns instead of Unit. first must be a
                // Listeners and second a String, or the cast throws.
                // return LegacyShowUseCase.c((Listeners) obj, (String) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                obj = this.first;
                Function0 onAboutToShow = (Function0) this.second;
                // ((CallbackSlot) obj).callback = onAboutToShow;
                throw new UnsupportedOperationException("waits for CallbackSlot: in no file of the build");
            // first must be a Function2 and second a MutableIntState. The callback receives false and the
            // current int value.
            default:
                obj = this.first;
                Function2 onImportantForAccessibilityChanged = (Function2) obj;
                obj = this.second;
                MutableIntState importantForAccessibilityState = (MutableIntState) obj;
                Boolean falseValue = Boolean.FALSE;
                onImportantForAccessibilityChanged.invoke(falseValue, importantForAccessibilityState.getIntValue());
                return Unit.INSTANCE;
        }
    }
}
