/*
 * Calls Q_2.b again with the nine captured values, using the composer passed to invoke: the
 * modifier, both arrangements, the alignment, count, limit, content and the defaults j.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class N_2 implements Function2 {
    public final w0.l_2 b;
    public final c_2.e_2 c;
    public final c_2.l_2 d;
    public final w0.d_2.c_2 e;
    public final int f;
    public final int g;
    public final r0.v_2 h;
    public final int i;
    public final int j;

    public N_2(w0.l_2 modifier, c_2.e_2 horizontalArrangement, c_2.l_2 verticalArrangement, w0.d_2.c_2 alignment, int count, int limit, r0.v_2 content, int changed, int defaults) {
        this.b = modifier;
        this.c = horizontalArrangement;
        this.d = verticalArrangement;
        this.e = alignment;
        this.f = count;
        this.g = limit;
        this.h = content;
        this.i = changed;
        this.j = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed integer is unboxed and discarded. Q_2.b instead gets the captured i
        // with bit 0 set, passed through R0_2.a, so for i = 4 the input to R0_2.a is 5.
        int updatedChanged = androidx.compose.runtime.R0_2.a(this.i | 1);
        Q_2.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, updatedChanged, this.j);
        return Unit.INSTANCE;
    }
}
