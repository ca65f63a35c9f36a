package app.dispatch;

import kotlin.jvm.functions.Function1;

/** Picks by {@code kind} which call maps the argument; the second returns the Long itself. */
public final class SwitchLongMapper implements Function1 {
    public final int kind;

    public SwitchLongMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            // case 0: return yads.mx0.a(invokeArg);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                java.lang.Long durationUs = (java.lang.Long) invokeArg;
                // Unboxing makes a null argument throw NullPointerException; the boxed Long itself
                // is returned unchanged.
                durationUs.longValue();
                return durationUs;
            }
        }
    }
}
