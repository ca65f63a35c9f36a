package app.dispatch;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.ActivityUtils;
import app.util.UiUtils;

import analytics.events.UserActionAnalyticsKt;

/**
 * Holds a Context and opens the terms page. (Ad SDK callbacks that the shrinker had merged in as
 * other kinds are not kept.)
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
        // The "terms" action is logged before the page is opened.
        UserActionAnalyticsKt.logUserActionOnly("terms");
        boolean initialized = UiUtils.INSTANCE.getInitialized();
        ActivityUtils.openUrl(context, "https://app.example/terms-of-use");
        return Unit.INSTANCE;
    }
}
