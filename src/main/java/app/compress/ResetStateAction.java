/*
 * Resets a MutableState picked by id: id 0 stores false, and any other id stores null, so the
 * state for a nonzero id must accept null. Each call overwrites the value whatever it held before.
 */
package app.compress;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int id;
    public final MutableState onReady;

    public ResetStateAction(MutableState mutableState, int id) {
        this.id = id;
        this.onReady = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.onReady.setValue(false);
                break;
            default:
                this.onReady.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
