/*
 * Zero-argument action on a boolean MutableState: kind 0 sets it to true, and any other kind flips
 * its current value.
 */
package app.onboarding.interests;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class StateToggler implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ StateToggler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // XOR with true inverts the flag, so false becomes true and true becomes false; a
                // null or non-Boolean value throws on the cast.
                this.state.setValue(((Boolean) this.state.getValue()).booleanValue() ^ true);
                return Unit.INSTANCE;
        }
    }
}
