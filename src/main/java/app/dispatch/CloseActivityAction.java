package app.dispatch;

import activities.ActivityFinder;

import analytics.events.UserActionAnalyticsKt;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.sl2;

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
                return sl2.c((sl2) target);
            // The wrapped call's result is dropped, and Unit is returned.
            case 1:
                ((Function0)target).invoke();
                return Unit.INSTANCE;
            case 2:
                // The close action is logged before the lookup, so it is recorded even when no
                // activity is found.
                UserActionAnalyticsKt.logUserActionOnly("close");
                // target must be a Context; when no Activity is found, nothing is finished.
                final Activity appActivity = ActivityFinder.findActivity((Context) target);
                if (appActivity != null) {
                    appActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                return ServiceProvider.f1((ServicesRegistry)target);
        }
    }
}
