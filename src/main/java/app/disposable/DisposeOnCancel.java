/*
 * Adapts a coroutines DisposableHandle to a one-argument callback that disposes the handle
 * whenever it is called and returns Unit.
 */
package app.disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeOnCancel implements Function1 {
    public final kotlinx.coroutines.DisposableHandle disposable;

    public DisposeOnCancel(kotlinx.coroutines.DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(Object causeArg) {
        // A null argument passes this cast; a non-Throwable argument throws ClassCastException
        // before dispose runs.
        Throwable cause = (Throwable) causeArg;
        disposable.dispose();
        return Unit.INSTANCE;
    }
}
