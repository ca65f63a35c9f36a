package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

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
                // return bx2.X0((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rd0.q((rd0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Runs target as a callback and returns Unit, dropping its result.
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                // Sets the state to TRUE on every call, so repeated calls leave the same value.
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                int stability = AutoCutsActivity.Companion.getDefaultIndex();
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.z((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
