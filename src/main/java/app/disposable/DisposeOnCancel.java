package app.disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Disposes on every call. The cause, even a null one, does not change that.
 */
public final class DisposeOnCancel implements Function1 {
    public final Re.b0_2 disposable;

    public DisposeOnCancel(Re.b0_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(Object causeArg) {
        Throwable cause = (Throwable) causeArg;
        disposable.dispose();
        return Unit.INSTANCE;
    }
}
