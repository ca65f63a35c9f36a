package app.dispatch;

import analytics.events.UserActionAnalyticsKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.sl2; (SDK internal, not in the build)

public final class SettingsTask implements Function0 {
    public final int selector;
    public final Object target;

    public SettingsTask(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                // return sl2.e((sl2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsViewModel vm = (SettingsViewModel) target;
                // The event is logged before toggleHaptics, so it is recorded even if the toggle
                // throws.
                UserActionAnalyticsKt.logUserActionOnly("ambassador_program");
                vm.toggleHaptics();
                return Unit.INSTANCE;
            }
            // Reached by every selector from 3 up; the target must be a ServicesRegistry.
            default:
                // return ServiceProvider.L1((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
