package app.dispatch;

import kotlin.jvm.functions.Function1;
import kotlin.text.g_2$b;

/** Picks by {@code kind} which call maps the argument together with the held value. */
public final class SwitchFunctionPair implements Function1 {
    public final int kind;
    public final Object value;

    public SwitchFunctionPair(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            case 0: return yads.fm2.b((yads.fm2) value, (yads.g62) invokeArg);
            // Every kind other than 0 expects a boxed Integer argument; any other type throws
            // ClassCastException.
            default: return ((g_2$b) value).d((java.lang.Integer) invokeArg);
        }
    }
}
