/*
 * Calls the stored two-argument callback with FALSE and the index state's current int. The index
 * is read at each invocation, not at construction, so later changes to the state are picked up. It
 * returns Unit.
 */
package app.norrilin.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeWithFalse implements Function0 {
    public final Function2 callback;
    public final MutableIntState indexState;

    public InvokeWithFalse(Function2 callback, MutableIntState indexState) {
        this.callback = callback;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.FALSE, this.indexState.getIntValue());
        return Unit.INSTANCE;
    }
}
