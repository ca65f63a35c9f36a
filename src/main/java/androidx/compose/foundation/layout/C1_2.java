/*
 * Places the placeable d inside a c-by-e area. The leftover width c - d.b and height e - d.c_4 go
 * to the function in b.c along with f's layout direction. The long inside the returned t1.l_2
 * becomes the offset where i places d. For c = 100 and d.b = 40 the leftover width is 60, and a d
 * wider than the area gives a negative leftover width.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class C1_2 implements Function1 {
    public final D1_2 b;
    public final int c;
    public final androidx.compose.ui.layout.A0_2 d;
    public final int e;
    public final androidx.compose.ui.layout.b0_2 f;

    public C1_2(D1_2 b, int c, androidx.compose.ui.layout.A0_2 d, int e, androidx.compose.ui.layout.b0_2 f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        androidx.compose.ui.layout.A0_2.a_2 placementScope = (androidx.compose.ui.layout.A0_2.a_2) scopeObject;
        // The free width goes into the high 32 bits, the free height into the low 32 bits.
        long offset = ((t1.l_2) this.b.c.invoke(new t1.o_2((long) (this.c - this.d.b) << 32 | 4294967295L & (this.e - this.d.c_4)), this.f.getLayoutDirection())).a;
        androidx.compose.ui.layout.A0_2.a_2.i(placementScope, this.d, offset);
        return Unit.INSTANCE;
    }
}
