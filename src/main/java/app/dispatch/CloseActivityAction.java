package app.dispatch;

import app.util.ActivityUtils;

import analytics.events.UserActionAnalyticsKt;

import android.app.Activity;
import android.content.Context;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.sl2; (SDK internal, not in the build)

public final class CloseActivityAction implements Function0 {
    public final int variant;
    public final Object target;

    public CloseActivityAction(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // return sl2.c((sl2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // The wrapped call's result is dropped, and Unit is returned.
            case 1:
                ((Function0)target).invoke();
                return Unit.INSTANCE;
            case 2:
                // The close action is logged before the lookup, so it is recorded even when no
                // activity is found.
                UserActionAnalyticsKt.logUserActionOnly("close");
                // target must be a Context; when no Activity is found, nothing is finished.
                final Activity appActivity = ActivityUtils.findActivity((Context) target);
                if (appActivity != null) {
                    appActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.f1((ServicesRegistry)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
