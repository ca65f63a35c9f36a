/*
 * Handles a click on a bottom tab. It first logs an analytics event chosen by the tab index. Then,
 * only if that tab is not already selected, it writes the new index to the shared selection state
 * and launches BottomNavSelectionDelay on the given scope with the view model and the index.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.MutableIntState;

import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class BottomTabSelectAction implements Function0 {
    public final MutableIntState selectedTab;
    public final int tabIndex;
    public final CoroutineScope scope;
    public final OthersUIStateControlsViewModel viewModel;

    public BottomTabSelectAction(int tabIndex, CoroutineScope scope, MutableIntState selectedTab, OthersUIStateControlsViewModel viewModel) {
        this.tabIndex = tabIndex;
        this.scope = scope;
        this.selectedTab = selectedTab;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 have their own event names, and every other index, including negative
        // ones, logs the projects event.
        switch (tabIndex) {
            case 0:
                EventLogger.logEvent("home_bottom_edit_click");
                break;
            case 1:
                EventLogger.logEvent("home_bottom_templates_click");
                break;
            default:
                EventLogger.logEvent("home_bottom_projects_click");
                break;
        }

        // Tapping the selected tab again still logs the event, but it neither changes the state
        // nor launches the coroutine. The state is set before the launch, so the new selection
        // shows without waiting for the coroutine.
        if (selectedTab.getIntValue() != tabIndex) {
            selectedTab.setIntValue(tabIndex);
            BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BottomNavSelectionDelay(viewModel, tabIndex, null)
            );
        }

        return Unit.INSTANCE;
    }
}
