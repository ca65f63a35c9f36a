/*
 * Passes each Boolean value to the wrapped callback unchanged and returns Unit.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 callback;

    public BooleanCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        // Unboxing throws NullPointerException on a null value before the callback runs.
        bool.booleanValue();
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
