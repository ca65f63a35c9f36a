/*
 * Handles the new project tile. After logging the click, it branches on the remote
 * showInlinePaywall flag. When the flag is true, it only expands the others view model's sheet.
 * Otherwise it finds the activity behind the context and passes moveToNextScreen a
 * ReelFormatConfirmAction, which will apply the picker's format, hide the picker and show the
 * create state.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

import app.remotes.Remotes;
import app.util.ActivityUtils;
import analytics.events.EventLogger;
import ads.interstitial.AdNavigationHelperKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReelPickerClickAction implements Function0 {

    public final MutableState pickerVisibleState;
    public final OthersUIStateControlsViewModel othersViewModel;
    public final Context context;
    public final MutableState formatState;
    /**
     * Set to true by the confirm action once the format has been stored.
     */
    public final MutableState createVisibleState;

    public ReelPickerClickAction(
        MutableState pickerVisibleState,
        OthersUIStateControlsViewModel othersViewModel,
        Context context,
        MutableState formatState,
        MutableState createVisibleState
    ) {
        this.pickerVisibleState = pickerVisibleState;
        this.othersViewModel = othersViewModel;
        this.context = context;
        this.formatState = formatState;
        this.createVisibleState = createVisibleState;
    }

    @Override
    public final Object invoke() {
        EventLogger.logEvent("home_new_project_tile_click");
        // The flag is read on every click, so a remote change takes effect at the next tap.
        if (Remotes.showInlinePaywall) {
            MutableState<Boolean> expandedState = this.othersViewModel.isExpanded();
            Boolean trueValue = Boolean.TRUE;
            expandedState.setValue(trueValue);
        } else {
            Context context = this.context;
            ComponentActivity activity = ActivityUtils.findActivity(context);
            // If no activity is found on this branch, only the click event is logged.
            if (activity != null) {
                AdNavigationHelperKt.moveToNextScreen(activity, "dashboard_on_top_create", "enable_dashboard_create_inter_ad", new ReelFormatConfirmAction(this.formatState, this.pickerVisibleState, this.createVisibleState));
            }
        }
        return Unit.INSTANCE;
    }
}
