/*
 * Passes each argument, cast to Throwable, together with the captured handler to b70.a; an
 * argument that is not a Throwable throws ClassCastException.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.b70;
import yads.nr5;
import yads.x60;

public final class ErrorHandlerFunction implements Function1 {
    public final x60 handler;

    public ErrorHandlerFunction(nr5 handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        return b70.a(this.handler, (Throwable) obj);
    }
}
