/*
 * Treats an untyped target as a no-argument function chosen by kind. Kind 0 passes true to the
 * target as a Function1 and returns Unit. Kinds other than 0 and 1 return the List held by a
 * MutableState target.
 */
package app.lambdas;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.b91; (SDK internal, not in the build)

public final class ListSupplierLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ListSupplierLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1)this.target).invoke(true);
                return Unit.INSTANCE;
            case 1:
                // return b91.a((b91) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                State state = (MutableState) this.target;
                // A null target yields null rather than an exception. A target that is not a
                // MutableState, or whose value is not a List, throws ClassCastException.
                return state != null ? (List)state.getValue() : null;
        }
    }
}
