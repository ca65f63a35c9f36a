package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

import analytics.events.EventLogger;

public final class ExportTask implements Function0 {
    public final int kind;
    public final Object target;

    public ExportTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Values other than 0 and 1 need target to be a ServicesRegistry.
        if (i != 0) {
            if (i != 1) {
                // return ServiceProvider.N1((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
            Function0 function0 = (Function0) this.target;
            // The click is logged before the action runs, so it is recorded even if the action
            // throws.
            EventLogger.logEvent("editor_ai_export_btn_click");
            function0.invoke();
            return Unit.INSTANCE;
        }
        // return bx2.q((bx2) this.target);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
