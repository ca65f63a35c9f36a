package app.dispatch;

import kotlin.jvm.functions.Function1;

/** Picks by {@code kind} which call maps the argument together with the two held values. */
public final class SwitchCombiner implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the single-value classes, kind comes first in this constructor's arguments.
     */
    public SwitchCombiner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            case 0: return yads.ob3.a((yads.g62) first, (yads.ob3) second, (yads.ge3) invokeArg);
            // The argument is unboxed, so a null Boolean throws NullPointerException.
            default: return yads.sk1.a((yads.sk1) first, (yads.y91) second, ((java.lang.Boolean) invokeArg).booleanValue());
        }
    }
}
