/*
 * Writes each Boolean it receives into a captured MutableState, acting as a one-argument setter. A
 * null argument fails at booleanValue() before the write happens.
 */
package app.editor.panel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter2 implements Function1 {
    public final MutableState state;

    public BooleanStateSetter2(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean flag = (Boolean)p1;
        flag.booleanValue();
        this.state.setValue(flag);
        return Unit.INSTANCE;
    }
}
