/*
 * Turns an untyped target into a no-argument action chosen by kind, and each path returns Unit.
 * Kind 0 starts onboarding on a DeepLinkActivity. Kind 2 sends a blur style to a Function1. Kind 3
 * sets a MutableState to false. Kind 4 logs help analytics and toggles notifications on a
 * SettingsViewModel. Every other kind, including 1, calls the target as a Function0.
 */
package app.deeplink.ui;

import analytics.events.EventLogger;
import analytics.events.UserActionAnalyticsKt;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import app.imageeditor.BackgroundStyle;

public final class HelpActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public HelpActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeepLinkActivity deepLinkActivity = (DeepLinkActivity) this.target;
                deepLinkActivity.startOnboardingFlow();
                return Unit.INSTANCE;
            case 2:
                ((Function1)this.target).invoke(new BackgroundStyle.Blur(8));
                return Unit.INSTANCE;
            case 3:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                // Both analytics calls run before toggleNotifications, so the events are logged
                // even if the toggle throws.
                EventLogger.INSTANCE.logEvent("home_help_click");
                UserActionAnalyticsKt.logUserActionOnly("help");
                settingsViewModel.toggleNotifications();
                return Unit.INSTANCE;
            default:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
