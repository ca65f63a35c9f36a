/*
 * Handles a tap on the dashboard help entry. It resolves the hosting ComponentActivity from the
 * context and hands it to AdNavigationHelperKt.moveToNextScreen. Along with the activity go a
 * screen tag, a flag key string and a SettingsActionSupplier built on the settings view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import app.dispatch.SettingsActionSupplier;

import app.util.ActivityUtils;

import ads.interstitial.AdNavigationHelperKt;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardHelpAdAction implements Function0 {
    public final Context context;
    public final SettingsViewModel settingsViewModel;

    public DashboardHelpAdAction(Context context, SettingsViewModel settingsViewModel) {
        this.context = context;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = ActivityUtils.findActivity(context);
        // If the context does not resolve to an activity, the whole call is skipped, including the
        // next step.
        if (activity != null) {
            AdNavigationHelperKt.moveToNextScreen(
                activity,
                "dashboard_help",
                "enable_dashboard_help_inter_ad",
                new SettingsActionSupplier(settingsViewModel, 4)
            );
        }
        return Unit.INSTANCE;
    }
}
