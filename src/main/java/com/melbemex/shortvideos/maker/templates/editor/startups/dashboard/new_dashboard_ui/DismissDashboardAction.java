/*
 * Closes the dashboard prompt by setting the given state to true and then resetting the app prefs
 * for the stored Context.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.prefs.AppPrefsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDashboardAction implements Function0 {
    public final MutableState visibleState;
    public final Context context;

    public DismissDashboardAction(Context context, MutableState mutableState) {
        this.visibleState = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Boolean value = true;
        visibleState.setValue(value);
        AppPrefsKt.resetPrefs(context);
        return Unit.INSTANCE;
    }
}
