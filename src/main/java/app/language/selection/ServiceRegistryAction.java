package app.language.selection;

import androidx.compose.runtime.MutableIntState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.DoYouKnowNode;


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
                MutableIntState intState = (MutableIntState) this.registry;
                // Adds one to the stored int; for example, 4 becomes 5. At Integer.MAX_VALUE the
                // sum wraps to Integer.MIN_VALUE.
                intState.setIntValue(intState.getIntValue() + 1);
                result = Unit.INSTANCE;
                break;
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                ((DoYouKnowNode) this.registry).getOnNextClick().invoke();
                result = Unit.INSTANCE;
                break;
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
        return result;
    }
}
