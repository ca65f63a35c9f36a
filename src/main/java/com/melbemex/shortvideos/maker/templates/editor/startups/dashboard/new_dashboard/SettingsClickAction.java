/*
 * Serves two callbacks chosen by kind. Kind 0 logs the settings action to both analytics helpers
 * and asks the held Function1 to handle settings; any other kind runs the held Function0.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsClickAction implements Function0 {

    public final int kind;
    public final Function holder;

    public SettingsClickAction(Function holder, int flags) {
        // The second constructor argument becomes the kind that picks the branch.
        this.kind = flags;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Function holder = this.holder;
        // kind 0 opens settings through a Function1; any other kind just runs the held Function0.
        switch (this.kind) {
            case 0:
                // The holder's type must match the kind, or the cast throws; for example, kind 0
                // with a Function0 fails here.
                Function1 onActionRequest = (Function1) holder;
                AnalyticsCore.INSTANCE.logDashboardAction("settings");
                EventLogger.logEvent("home_settings_click");
                onActionRequest.invoke("settings");
                return Unit.INSTANCE;
            default:
                Function0 onDismiss = (Function0) holder;
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
