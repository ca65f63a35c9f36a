package app.dispatch;

import analytics.events.EditorEvents;
import analytics.events.EventLogger;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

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
                return bx2.p2((bx2) this.target);
            case 1:
                Function0<Unit> onContinue = (Function0<Unit>) this.target;
                // Both events are logged before onContinue runs, so they are recorded even if the
                // callback throws.
                EventLogger.logEvent("editor_ai_editing_btn_click");
                EditorEvents.logEditorClose("continue ai editing");
                onContinue.invoke();
                return Unit.a;
            default:
                ServicesRegistry registry = (ServicesRegistry) this.target;
                return ServiceProvider.j2(registry);
        }
    }
}
