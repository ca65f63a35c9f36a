package app.language.selection;

import androidx.compose.runtime.q0_2;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.DoYouKnowNode;

import yads.bx2;
import yads.rl2;

public final class ServiceRegistryAction implements Function0 {
    public final int kind;
    public final Object registry;

    public ServiceRegistryAction(Object registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Kinds 1, 2 and the default return the callee's result; kinds 0 and 3 return Unit.
        switch (this.kind) {
            case 0:
                q0_2 intState = (q0_2) this.registry;
                // Adds one to the stored int; for example, 4 becomes 5. At Integer.MAX_VALUE the
                // sum wraps to Integer.MIN_VALUE.
                intState.a(intState.getIntValue() + 1);
                result = Unit.INSTANCE;
                break;
            case 1:
                return bx2.L1((bx2) this.registry);
            case 2:
                return rl2.a((rl2) this.registry);
            case 3:
                ((DoYouKnowNode) this.registry).onNextClick.invoke();
                result = Unit.INSTANCE;
                break;
            default:
                return ServiceProvider.m1((ServicesRegistry) this.registry);
        }
        return result;
    }
}
