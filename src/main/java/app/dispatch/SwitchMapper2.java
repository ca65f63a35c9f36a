package app.dispatch;

import kotlin.jvm.functions.Function1;

/** Picks by {@code kind} which call maps the argument together with the held value. */
public final class SwitchMapper2 implements Function1 {
    public final int kind;
    public final Object value;

    public SwitchMapper2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        // Any kind other than 0 takes the default branch, so the held value must then be an int
        // array.
        switch (kind) {
            case 0: return yads.sj1.a((yads.yj1) value, ((Integer) invokeArg).intValue());
            default: return com.inmobi.media.xd_2.a((int[]) value, (com.inmobi.media.f3_2) invokeArg);
        }
    }
}
