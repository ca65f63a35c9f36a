/*
 * Sets a boolean MutableState whose value depends on kind: kind 0 writes FALSE, and any other kind
 * writes TRUE.
 */
package app.captions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int kind;

    public final MutableState flag;

    public SetFlagAction(MutableState mutableState, int i) {
            this.kind = i;
            this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
            // For example, kind 0 closes the flag and kinds 1 or 5 both open it, because every
            // kind other than 0 falls to the default branch.
            switch (kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
    }
}
