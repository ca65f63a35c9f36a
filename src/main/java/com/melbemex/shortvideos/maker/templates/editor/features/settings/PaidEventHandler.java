/*
 * Zero-argument action that branches on type. Type 0 treats target as a SettingsViewModel, logs
 * the "why_add_sound" user action and then toggles auto-save and notifications. Any type other
 * than 0 or 1 treats target as a Function0 and runs it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import analytics.events.UserActionAnalyticsKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaidEventHandler implements Function0 {
    public final int type;
    public final Object target;

    public PaidEventHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsViewModel viewModel = (SettingsViewModel) obj;
                // The event is logged before the two toggles, so it is recorded even if a toggle
                // throws.
                UserActionAnalyticsKt.logUserAction("why_add_sound");
                // Auto-save is toggled before notifications, and both run on every call.
                viewModel.toggleAutoSave();
                viewModel.toggleNotifications();
                return Unit.INSTANCE;
            case 1:
                // ((f1_2) obj).f.invoke();
                // return Unit.INSTANCE;
                throw new UnsupportedOperationException("waits for app.material.f1_2: in no file of the build");
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
