/*
 * Forwards each Float to cb$ after unboxing and re-boxing it, so a null argument throws
 * NullPointerException before cb$ runs.
 */
package app.editor.panel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatForwarder implements Function1 {
    public final Function1 cb$;

    public FloatForwarder(Function1 function1) {
        this.cb$ = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        this.cb$.invoke(Float.valueOf(floatValue));
        return Unit.INSTANCE;
    }
}
