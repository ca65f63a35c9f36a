/*
 * Sets a captured boolean state: kind 0 stores TRUE and any other kind stores FALSE.
 */
package app.captions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return unit;
            // Every kind but 0, including negative values, lands here, so instances built with
            // kinds 0 and 1 set and clear the same flag.
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
