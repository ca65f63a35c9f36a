package app.dispatch;

import analytics.events.UserActionAnalyticsKt;

import android.content.Context;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.sl2; (SDK internal, not in the build)

/**
 * Kind 2 logs a user action and opens a fixed profile URL; other kinds delegate to helpers typed
 * by the value.
 */
public final class MultiHandler implements Function0 {
    public final int kind;
    public final Object value;

    public MultiHandler(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return sl2.a((sl2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return com.inmobi.media.H1_2.a((com.inmobi.media.H1_2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2: {

                Context context = (Context) this.value;
                // Logged before the URL opens, so the event is recorded even if opening fails.
                UserActionAnalyticsKt.logUserActionOnly("tiktok");
                ActivityUtils.openUrl(context, "https://www.tiktok.com/@example_account");
                return Unit.INSTANCE;
            }
            default:
                // return ServiceProvider.B1((ServicesRegistry) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
