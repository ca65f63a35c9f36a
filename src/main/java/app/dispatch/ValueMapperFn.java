package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.hj1;
import yads.rz0;

/**
 * Kind picks the mapping, and obj must have the type its case casts to.
 */
public final class ValueMapperFn implements Function1 {
    public final int kind;

    public ValueMapperFn(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return hj1.a(obj);
            case 1:
                return rz0.f(obj);
            case 2:
                return ((androidx.compose.foundation.layout.s1_2) obj).g;
            default:
                // Always passes 0 and returns Unit.
                b1.I_2.e((b1.L_2) obj, 0);
                return Unit.a;
        }
    }
}
