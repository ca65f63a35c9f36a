package app.dispatch;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.mu0; (SDK internal, not in the build)

/** One-argument function; {@code kind} selects what it does with the argument. */
public final class StringViewFunction implements Function1 {
    public final int kind;

    public StringViewFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        // return mu0.a((String) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        // A non-View argument throws ClassCastException. The result is always Unit.
        View view = (View) obj;
        return Unit.INSTANCE;
}
    }
}
