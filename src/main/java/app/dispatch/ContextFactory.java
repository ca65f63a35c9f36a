/*
 * Lazy builder of a coroutine context chosen by kind: kind 0 delegates to bx2.z1, and any other
 * kind builds a context for a ClientEngineBase.
 */
package app.dispatch;

import coroutines.CoroutineDispatcher;
import coroutines.CoroutineName;
import engine.ClientEngineBase;
import supervision.Supervisors;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ContextFactory implements Function0 {
    public final int kind;
    public final Object target;

    public ContextFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> bx2.z1((bx2) this.target);
            default -> ContextFactory.engineContext((ClientEngineBase) this.target);
        };
    }

    private static Object engineContext(ClientEngineBase engine) {
        // Joins the object from Supervisors.silentSupervisor(null), the engine's lazily created
        // dispatcher and a name; an engineName of "main" yields the name "main-context". Calling
        // getValue on dispatcherLazy creates the dispatcher if needed.
        return Supervisors.silentSupervisor(null).plus((CoroutineDispatcher) engine.dispatcherLazy.getValue()).plus(new CoroutineName(engine.engineName.concat("-context")));
    }
}
