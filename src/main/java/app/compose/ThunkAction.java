/*
 * Function1 wrapping another Kotlin function: for kind 0 the argument is cast to
 * PointerInputChange and the wrapped Function0 is called without it; for any other kind the
 * argument is unboxed as a Float and forwarded to the wrapped Function1. Both branches return
 * Unit.INSTANCE.
 */
package app.compose;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ThunkAction implements Function1 {
    public final int kind;
    public final Function target;

    public ThunkAction(Function target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object parent) {
        int kind = this.kind;
        Function target = this.target;
        switch (kind) {
            case 0:
                {
                    Function0 callback = (Function0) target;
                    // The cast is otherwise unused but rejects a non-PointerInputChange argument
                    // with ClassCastException before the callback runs.
                    PointerInputChange scope = (PointerInputChange) parent;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 callback = (Function1) target;
                    Float value = (Float) parent;
                    // Unboxing throws NullPointerException on null before the callback sees it.
                    value.floatValue();
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
