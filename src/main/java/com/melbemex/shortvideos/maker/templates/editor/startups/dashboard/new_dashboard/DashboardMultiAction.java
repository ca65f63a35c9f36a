package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

import analytics.events.AnalyticsCore;
import handlers.CallbackSlot;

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
                MutableState<String> categoryKey = dashboard.categoryKey;
                ((y1_2) categoryKey).setValue("filter_view");
                MutableState<Boolean> filterOpen = others.filterOpen;
                Boolean closed = Boolean.FALSE;
                ((y1_2) filterOpen).setValue(closed);
                AnalyticsCore.logDashboardAction("dashboard_filters_applied");
                return Unit.INSTANCE;
            case 1:
                obj = this.first;
                // Returns what LegacyShowUseCase.c returns instead of Unit. first must be a
                // Listeners and second a String, or the cast throws.
                return LegacyShowUseCase.c((Listeners) obj, (String) this.second);
            case 2:
                obj = this.first;
                Function0 onAboutToShow = (Function0) this.second;
                ((CallbackSlot) obj).callback = onAboutToShow;
                return Unit.INSTANCE;
            // first must be a Function2 and second a q0_2. The callback receives false and the
            // current int value.
            default:
                obj = this.first;
                Function2 onImportantForAccessibilityChanged = (Function2) obj;
                obj = this.second;
                q0_2 importantForAccessibilityState = (q0_2) obj;
                Boolean falseValue = Boolean.FALSE;
                onImportantForAccessibilityChanged.invoke(falseValue, importantForAccessibilityState.getIntValue());
                return Unit.INSTANCE;
        }
    }
}
