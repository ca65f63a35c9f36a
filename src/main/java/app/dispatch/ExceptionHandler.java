package app.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import yads.ou1;
import yads.t61;

/**
 * Two-argument callback that forwards an Exception and a retry action, together with the ou1 given
 * at construction, to t61.a.
 */
public final class ExceptionHandler implements Function2 {
    public final ou1 onError;

    public ExceptionHandler(ou1 onError) {
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object error, Object retry) {
        return t61.a(this.onError, (Exception) error, (Function0) retry);
    }
}
