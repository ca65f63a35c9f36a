/*
 * Cleanup callback chosen by kind: kind 0 calls bx2.E2, kind 1 releases a lazy-layout node handle,
 * kind 2 runs a wrapped Function0, and any other kind calls ServiceProvider.w on a registry.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uinode.NodeHandles;
import yads.bx2;

public final class DisposeThunk implements Function0 {
    public final int kind;
    public final Object target;

    public DisposeThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> bx2.E2((bx2) this.target);
            case 1 -> DisposeThunk.releaseHandle((androidx.compose.foundation.lazy.layout.t_2) this.target);
            case 2 -> DisposeThunk.runAction((Function0) this.target);
            default -> ServiceProvider.w((ServicesRegistry) this.target);
        };
    }

    /**
     * The handle is read from field j of the layout state; when it is null there is nothing to
     * release and the call only returns Unit.
     */
    private static Unit releaseHandle(androidx.compose.foundation.lazy.layout.t_2 state) {
        androidx.compose.foundation.lazy.layout.t_2.b_2 handle = state.j;
        if (handle != null) {
            NodeHandles.release(handle);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the action and returns Unit whatever the action itself returned.
     */
    private static Unit runAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
