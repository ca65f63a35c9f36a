/*
 * A Function0 picked by kind, whose body sits in a try block so that any throwable, checked ones
 * included, reaches the caller unchanged through rethrow. Kind 1 blocks until a SessionSync.Waiter
 * latch opens. The default branch returns the size of a List held in state.
 */
package app.dispatch;

import app.values.ValueSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import session.SessionSync;

import yads.ul2;

public final class ThrowingAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 0:
                    return ul2.f((ul2) obj);
                case 1:
                    ((SessionSync.Waiter) obj).latch.await();
                    return Unit.INSTANCE;
                case 2:
                    return ((ValueSource) obj).current();
                case 3:
                    ((androidx.compose.runtime.s0_2) obj).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                default:
                    // size() is boxed to an Integer as the Object result, and an empty list gives
                    // 0.
                    return ((List) ((androidx.compose.runtime.L1_2) obj).getValue()).size();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ThrowingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
