package app.dispatch;

import android.content.Context;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

/**
 * value's type depends on kind: bx2, fm2, Context, MediaPickerViewModel, Function1, or
 * ServicesRegistry for kind 5 and above.
 */
public final class KindedSupplierC2 implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplierC2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.s0((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return fm2.i((fm2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return rd0.a((Context) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                ((MediaPickerViewModel) this.value).loadMedia(false);
                return Unit.INSTANCE;
            case 4:
                // Both events are logged before the callback runs, so they are recorded even if
                // the callback throws.
                Function1 function1 = (Function1) this.value;
                AnalyticsCore.INSTANCE.logDashboardAction("settings");
                EventLogger.logEvent("home_settings_click");
                // The same "settings" key is used for the dashboard action and the callback
                // argument.
                function1.invoke("settings");
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.w0((ServicesRegistry) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
