/*
 * Serves two callbacks chosen by variant and reads its two Object fields as different types in
 * each branch. Variant 0 treats them as a Function1 and a ChromaKeyConfig and sends onChange a
 * copy whose fourth argument, the getFeatherEdge slot, is replaced by the Float received. Any
 * other variant treats them as a MutableState and a MutableIntState, stores the Boolean and resets
 * the int to 0.
 */
package app.editor.panel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.talnedor.ui2.ChromaKeyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function1 {
    public final int variant;
    public final Object onChange$;
    public final Object original$;

    /**
     * Callers must pair variant with objects of the matching types; a mismatch surfaces as
     * ClassCastException only when invoke runs.
     */
    public MultiActionLambda(int variant, Object onChange, Object original) {
        this.variant = variant;
        this.onChange$ = onChange;
        this.original$ = original;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                Function1 function1 = (Function1) this.onChange$;
                ChromaKeyConfig config = (ChromaKeyConfig) this.original$;
                function1.invoke(config.copy(config.getKeyColor(), config.getIntensity(), config.getShadow(), floatValue, config.getCleanupEdge()));
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.onChange$;
                MutableIntState intState = (MutableIntState) this.original$;
                boolean checked = ((Boolean) obj).booleanValue();
                // On every call the Boolean is written first and the int state is then zeroed,
                // whether the value is true or false.
                mutableState.setValue(Boolean.valueOf(checked));
                intState.setIntValue(0);
                return Unit.INSTANCE;
        }
    }
}
