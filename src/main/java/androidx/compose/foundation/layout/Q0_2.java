/*
 * Placement callback that places the held placeable b at the fixed position c, d through the
 * scope's h helper, then returns Unit.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Q0_2 implements Function1 {
    public final androidx.compose.ui.layout.A0_2 b;
    public final int c;
    public final int d;

    /**
     * Parameter order differs from field order: x and y come first and land in c and d, while the
     * placeable comes last and lands in b.
     */
    public Q0_2(int x, int y, androidx.compose.ui.layout.A0_2 placeable) {
        this.b = placeable;
        this.c = x;
        this.d = y;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        androidx.compose.ui.layout.A0_2.a_2.h((androidx.compose.ui.layout.A0_2.a_2) scopeObject, this.b, this.c, this.d);
        return Unit.INSTANCE;
    }
}
