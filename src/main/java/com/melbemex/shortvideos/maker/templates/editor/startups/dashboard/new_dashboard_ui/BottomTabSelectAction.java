package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.q0_2;

import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bottom tab click. It always logs an analytics event for the tapped index, then acts only if that
 * index differs from the current tab.
 */
public final class BottomTabSelectAction implements Function0 {
    public final q0_2 selectedTab;
    public final int tabIndex;
    public final Re.I_2 scope;
    public final OthersUIStateControlsViewModel viewModel;

    public BottomTabSelectAction(int tabIndex, Re.I_2 scope, q0_2 selectedTab, OthersUIStateControlsViewModel viewModel) {
        this.tabIndex = tabIndex;
        this.scope = scope;
        this.selectedTab = selectedTab;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 logs edit and index 1 logs templates. Any other index is logged as projects.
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

        // Tapping the tab that is already selected logs the event but starts no
        // BottomNavSelectionDelay, so repeated taps do not queue work.
        if (selectedTab.getIntValue() != tabIndex) {
            selectedTab.a(tabIndex);
            Re.h_2.c(
                scope,
                null, null,
                new NewBottomNavBarKt.BottomNavSelectionDelay(viewModel, tabIndex, null),
                3
            );
        }

        return Unit.INSTANCE;
    }
}
