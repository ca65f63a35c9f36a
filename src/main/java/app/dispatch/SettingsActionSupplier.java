package app.dispatch;

import analytics.events.EventLogger;

import analytics.events.UserActionAnalyticsKt;

import androidx.compose.runtime.MutableFloatState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.r91; (SDK internal, not in the build)

/**
 * Function0 with six actions chosen by type; types 3 and 4 return Unit, and the others return the
 * delegate's result.
 */
public final class SettingsActionSupplier implements Function0 {
    public final int type;
    public final Object target;

    public SettingsActionSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // return bx2.k0((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return r91.a((r91) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return ((MutableFloatState) this.target).getFloatValue();
            // Runs the wrapped function and drops its result.
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 4:
                // Both help-click events are logged before notifications are toggled, so they are
                // recorded even if the toggle throws.
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                EventLogger.logEvent("home_help_click");
                UserActionAnalyticsKt.logUserActionOnly("help");
                settingsViewModel.toggleNotifications();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.l1((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
