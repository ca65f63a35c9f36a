/*
 * Calls Q_2.a again with the captured modifier, both arrangements, the policy and the content,
 * using the composer passed to invoke.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class P_2 implements Function2 {
    public final w0.l_2 b;
    public final c_2.e_2 c;
    public final c_2.l_2 d;
    public final Z_2 e;
    public final r0.v_2 f;
    public final int g;

    public P_2(w0.l_2 modifier, c_2.e_2 horizontalArrangement, c_2.l_2 verticalArrangement, Z_2 policy, r0.v_2 content, int changed) {
        this.b = modifier;
        this.c = horizontalArrangement;
        this.d = verticalArrangement;
        this.e = policy;
        this.f = content;
        this.g = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed argument is unboxed and discarded. Q_2.a instead gets the captured
        // g with bit 0 set, passed through R0_2.a, so g = 0 becomes an input of 1.
        int updatedChanged = androidx.compose.runtime.R0_2.a(this.g | 1);
        Q_2.a(this.b, this.c, this.d, this.e, this.f, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
