/*
 * Writes each Boolean it receives into the captured MutableState; the value is unboxed first, so a
 * null argument throws before the state changes.
 */
package app.editor.panel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state$;

    public BooleanStateSetter(MutableState mutableState) {
        this.state$ = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.state$.setValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
