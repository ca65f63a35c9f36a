/*
 * Handles the dashboard help action: it finds the activity behind the context and, if there is
 * one, passes moveToNextScreen the dashboard_help and enable_dashboard_help_inter_ad keys with a
 * HelpActionLambda built from the settings view model and 4.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.deeplink.ui.HelpActionLambda;
import app.util.ActivityUtils;
import ads.interstitial.AdNavigationHelperKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpDialogAction implements Function0 {

    public final Context context;
    public final SettingsViewModel settingsViewModel;

    public HelpDialogAction(Context context, SettingsViewModel settingsViewModel) {
        this.context = context;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        ComponentActivity activity = ActivityUtils.findActivity(context);
        // Without an activity the tap does nothing, and no follow-up action is created.
        if (activity != null) {
            AdNavigationHelperKt.moveToNextScreen(activity, "dashboard_help", "enable_dashboard_help_inter_ad", new HelpActionLambda(this.settingsViewModel, 4));
        }
        return Unit.INSTANCE;
    }
}
