package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.rd0;

/**
 * Selector picks the call on target; target must have the type the chosen branch casts to, and
 * values above 3 expect a ServicesRegistry.
 */
public final class DispatchSupplierG implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierG(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return bx2.X0((bx2) target);
            case 1:
                return rd0.q((rd0) target);
            // Runs target as a callback and returns Unit, dropping its result.
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                // Sets the state to TRUE on every call, so repeated calls leave the same value.
                androidx.compose.runtime.s0_2 state = (androidx.compose.runtime.s0_2) target;
                int stability = AutoCutsActivity.STABILITY;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return ServiceProvider.z((ServicesRegistry) target);
        }
    }
}
