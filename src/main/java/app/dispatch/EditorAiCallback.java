package app.dispatch;

import analytics.events.EditorEvents;
import analytics.events.EventLogger;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind 0 delegates to bx2, kind 1 handles the continue-AI-editing click, and any other kind
 * resolves from a ServicesRegistry.
 */
public final class EditorAiCallback implements Function0 {
    public final int kind;
    public final Object target;

    public EditorAiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.p2((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                Function0<Unit> onContinue = (Function0<Unit>) this.target;
                // Both events are logged before onContinue runs, so they are recorded even if the
                // callback throws.
                EventLogger.logEvent("editor_ai_editing_btn_click");
                EditorEvents.INSTANCE.logEditorClose("continue ai editing");
                onContinue.invoke();
                return Unit.INSTANCE;
            default:
                // ServicesRegistry registry = (ServicesRegistry) this.target;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
                // return ServiceProvider.j2(registry);
        }
    }
}
