/*
 * Moves the dashboard into its filter view once filters are applied. It sets the
 * DashboardViewModel's category view key to "filter_view", sets the controls model's isFilterOpen
 * state to false and logs a dashboard analytics event.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import analytics.events.AnalyticsCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyFiltersAction implements Function0 {
    public final DashboardViewModel viewModel;
    public final OthersUIStateControlsViewModel controlsViewModel;

    public ApplyFiltersAction(DashboardViewModel viewModel, OthersUIStateControlsViewModel controlsViewModel) {
        this.viewModel = viewModel;
        this.controlsViewModel = controlsViewModel;
    }

    @Override
    public final Object invoke() {
        ((MutableState) viewModel.getCategoryViewKey()).setValue("filter_view");
        // Closing the filter panel comes after the view key switch, so the filtered view is
        // already selected when the panel closes.
        MutableState<Boolean> isFilterOpen = controlsViewModel.isFilterOpen();
        Boolean value = false;
        ((MutableState) isFilterOpen).setValue(value);
        // The event is logged on every invocation, even if the view key already held
        // "filter_view".
        AnalyticsCore.INSTANCE.logDashboardAction("dashboard_filters_applied");
        return Unit.INSTANCE;
    }
}
