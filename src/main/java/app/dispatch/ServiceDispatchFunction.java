/*
 * Runs a deferred zero-argument action chosen by mode, returning either a helper's result or Unit.
 * Modes 1 and 3 have side effects: they write a Compose state and fire a click target's handler.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import controls.ClickTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceDispatchFunction implements Function0 {
    public final int mode;
    public final Object target;

    public ServiceDispatchFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        switch (mode) {
            case 0:
                response = bx2.N0((bx2)this.target);
                break;
            case 1:
                ((androidx.compose.runtime.s0_2)this.target).setValue(Boolean.TRUE);
                response = Unit.INSTANCE;
                break;
            case 2:
                response = androidx.lifecycle.L_2.c((androidx.lifecycle.X_2)this.target);
                break;
            case 3:
                // onClick is optional: a null handler is skipped and the mode still returns Unit,
                // so a target without a handler does nothing.
                Function0<Unit> onClick = ((ClickTarget) target).onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                response = Unit.INSTANCE;
                break;
            // Modes above 3, or negative, fall through here and need a ServicesRegistry target.
            default:
                response = ServiceProvider.r0((ServicesRegistry) target);
        }
        return response;
    }
}
