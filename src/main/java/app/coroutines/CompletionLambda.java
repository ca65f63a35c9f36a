/*
 * Completion callback picked by kind. Kind 0 treats scope as an HttpClient and calls
 * J_2.c(client.engine, null) only when the cause is non-null, so normal completion leaves the
 * engine alone. Any other kind treats scope as a P0_2 and calls f(null) on it whatever the cause.
 */
package app.coroutines;

import Re.A0_2;
import Re.I_2;
import Re.J_2;
import Re.P0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionLambda implements Function1 {
    public final int kind;
    public final I_2 scope;

    public CompletionLambda(I_2 scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object cause) {
        int kind = this.kind;
        I_2 scope = this.scope;
        switch (kind) {
            case 0: {
                HttpClient client = (HttpClient) scope;
                if ((Throwable) cause != null) {
                    J_2.c(client.engine, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                A0_2 job = (P0_2) scope;
                Throwable error = (Throwable) cause;
                job.f(null);
                return Unit.INSTANCE;
            }
        }
    }
}
