package app.dispatch;

import android.content.Context;

import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.cz2;

import app.util.ActivityUtils;
import app.util.UiUtils;

import analytics.events.UserActionAnalyticsKt;

/**
 * Holds a Context. The kind picks the action, and any kind above 1 uses UnityAdsModule.d.
 */
public final class ContextActionSupplier implements Function0 {
    public final Context context;
    public final int kind;

    public ContextActionSupplier(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return cz2.a(context);
            case 1:
                // The "terms" action is logged before the page is opened.
                UserActionAnalyticsKt.logUserActionOnly("terms");
                boolean initialized = UiUtils.initialized;
                ActivityUtils.openUrl(context, " https://app.example/terms-of-use");
                return Unit.a;
            default:
                return UnityAdsModule.d(context);
        }
    }
}
