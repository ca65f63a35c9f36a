/*
 * Placement callback that walks b's backing array b up to the count b.d, casts each entry to a0_2
 * and calls k on it. Array slots past d are not read, and the scope argument is only cast.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class M_2 implements Function1 {
    public final l0.c_2 b;

    public M_2(l0.c_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        androidx.compose.ui.layout.A0_2.a_2 placementScope = (androidx.compose.ui.layout.A0_2.a_2) scopeObject;
        Object[] items = this.b.b;
        int size = this.b.d;
        for (int index = 0; index < size; index++) {
            ((androidx.compose.ui.layout.a0_2) items[index]).k();
        }
        return Unit.INSTANCE;
    }
}
