/*
 * A Function0 with two variants. Any nonzero variant sets a Compose MutableState to "end" and then
 * reports that value to a two-argument callback.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// import yads.tq5; (SDK internal, not in the build)

public final class TextUpdateAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public TextUpdateAction(final int variant, final Object target, final Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // return tq5.a((tq5) target, (String) argument);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                final Function2 callback = (Function2) target;
                final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) argument;
                // Writing before the read on the next line means the callback receives "end"
                // together with false.
                state.setValue("end");
                callback.invoke((String) state.getValue(), Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
