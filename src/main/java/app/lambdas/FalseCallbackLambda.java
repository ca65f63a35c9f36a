/*
 * Calls the stored Function1 with false and returns Unit. Both switch branches do the same thing,
 * so kind does not change the result.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseCallbackLambda implements Function0 {
    public final int kind;
    /**
     * A null callback throws NullPointerException when invoke runs.
     */
    public final Function1 callback;

    public FalseCallbackLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(false);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(false);
                return Unit.INSTANCE;
        }
    }
}
