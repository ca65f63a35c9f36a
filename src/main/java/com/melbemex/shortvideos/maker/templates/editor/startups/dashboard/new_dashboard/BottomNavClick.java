/*
 * Handles a tap on a bottom navigation slot: it logs an analytics event for the slot, then either
 * moves the shared selected index or, for slot 1, toggles the view model's expanded state instead.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import analytics.events.EventLogger;

import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomNavClick implements Function0 {
    public final int index;
    public final OthersUIStateControlsViewModel viewModel;
    public final MutableIntState selectedIndex;

    public BottomNavClick(int i2, OthersUIStateControlsViewModel othersUIStateControlsViewModel,
                          MutableIntState intState) {
        this.index = i2;
        this.viewModel = othersUIStateControlsViewModel;
        this.selectedIndex = intState;
    }

    @Override
    public final Object invoke() {
        int i2 = this.index;
        // Index 0 and 1 have their own events; every other index, including 2 and any out-of-range
        // value, logs the projects event.
        if (i2 == 0) {
            EventLogger.logEvent("home_bottom_templates_click");
        } else if (i2 != 1) {
            EventLogger.logEvent("home_bottom_projects_click");
        } else {
            EventLogger.logEvent("home_bottom_create_click");
        }
        MutableIntState intState = this.selectedIndex;
        // Slot 1 is never stored as the selection. Example: with 0 selected, tapping 2 sets it to
        // 2; tapping 2 again only logs.
        if (intState.getIntValue() != i2 && i2 != 1) {
            intState.setIntValue(i2);
        } else if (i2 == 1) {
            this.viewModel.toggleExpanded();
        }
        return Unit.INSTANCE;
    }
}
