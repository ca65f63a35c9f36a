package app.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

public final class ComposableSlotContent implements Function2 {
    public final v_2 slot;

    public ComposableSlotContent(v_2 composableLambda) {
        this.slot = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        // When A returns false, the slot is not invoked and k() runs instead. For example, an int
        // of 2 passes false as the second argument.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            this.slot.invoke(composer, 0);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
