/*
 * Routes a Throwable to one of two handlers chosen by kind. Kind 0 passes it with the f70 target
 * to b70.a, and any other value passes it to S5_2.a; invoke returns whatever the handler returns.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.b70;
import yads.f70;

public final class ErrorHandler implements Function1 {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return b70.a((f70) target, (Throwable) obj);
            default:
                return com.inmobi.media.S5_2.a((com.inmobi.media.S5_2) target, (Throwable) obj);
        }
    }
}
