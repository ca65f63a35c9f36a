/*
 * One-argument callback whose payload and argument are cast to different types in each branch.
 * Kind 0 runs scope.a on state.e between calls to v0.f_2.a_2.b and v0.f_2.a_2.d; kind 1 reacts to
 * the end of a recomposer's effect job under its lock; any other kind returns Kb_2.a of payload
 * and argument.
 */
package app.ui.lazy;

import N.d0_2;

import Re.v0_2;

import Ue.x0_2;

import androidx.compose.foundation.lazy.layout.C0_2;
import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.W0_2;

import com.inmobi.media.Kb_2;
import com.inmobi.media.f3_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
    public final int kind;
    public final Object payload;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1;
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                d0_2 state = (d0_2) obj2;
                C0_2 scope = (C0_2) obj;
                v0.f_2 snapshot = v0.f_2.a_2.a();
                if (snapshot == null) {
                    function1 = null;
                } else {
                    function1 = snapshot.e();
                }
                // b receives the value from a() and its result is kept as previous; the finally
                // hands snapshot, previous and function1 to d, so that step runs even when scope.a
                // throws, and a null from a() leaves function1 null instead of calling e().
                v0.f_2 previous = v0.f_2.a_2.b(snapshot);
                try {
                    scope.a(state.e);
                    return Unit.INSTANCE;
                } finally {
                    v0.f_2.a_2.d(snapshot, previous, function1);
                }
            case 1:
                W0_2 recomposer = (W0_2) obj2;
                Throwable cause = (Throwable) obj;
                CancellationException exception = Re.j0_2.a("Recomposer effect job completed", cause);
                // Under the lock on recomposer.c, a present job d moves the flow u to
                // ShuttingDown, receives the exception through f, has r cleared and is given a
                // U0_2 via j; with no job, the exception is stored in e and u goes straight to
                // ShutDown.
                synchronized (recomposer.c) {
                    v0_2 job = recomposer.d;
                    if (job != null) {
                        x0_2 stateFlow = recomposer.u;
                        W0_2.d_2 newState = W0_2.d_2.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.j(null, newState);
                        job.f(exception);
                        recomposer.r = null;
                        job.j(new U0_2(0, recomposer, cause));
                    } else {
                        recomposer.e = exception;
                        x0_2 stateFlow2 = recomposer.u;
                        W0_2.d_2 newState2 = W0_2.d_2.ShutDown;
                        stateFlow2.getClass();
                        stateFlow2.j(null, newState2);
                    }
                }
                return Unit.INSTANCE;
            default:
                return Kb_2.a((Kb_2) obj2, (f3_2) obj);
        }
    }
}
