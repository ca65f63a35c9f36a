/*
 * Clears a boolean MutableState by setting it to FALSE when invoked, and returns Unit.
 */
package app.captions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;

    public final MutableState flag;

    public ResetFlagAction(MutableState mutableState, int i) {
            this.kind = i;
            this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
            // Both branches set the same value, so kind 0, kind 1 or any other kind all leave the
            // state FALSE.
            switch (kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
    }
}
