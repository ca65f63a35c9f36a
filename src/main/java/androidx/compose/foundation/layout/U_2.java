/*
 * Records a measured placeable on the V_2 target. The size from measurer c's i and g is packed by
 * z.h_2.a into target.g, and the placeable goes into target.e. This matches T_2 kind 0, which
 * writes f and c instead.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class U_2 implements Function1 {
    public final V_2 b;
    public final Y_2 c;

    public U_2(V_2 target, Y_2 measurer) {
        this.b = target;
        this.c = measurer;
    }

    @Override
    public final Object invoke(Object value) {
        androidx.compose.ui.layout.A0_2 placeable = (androidx.compose.ui.layout.A0_2) value;
        int width;
        int height;
        // A null placeable yields a 0 by 0 size, so g is still replaced and e becomes null.
        if (placeable != null) {
            X_2 measurer = this.c;
            width = measurer.i(placeable);
            height = measurer.g(placeable);
        } else {
            width = 0;
            height = 0;
        }
        long packedSize = z.h_2.a(width, height);
        z.h_2 size = new z.h_2(packedSize);
        V_2 target = this.b;
        target.g = size;
        target.e = placeable;
        return Unit.INSTANCE;
    }
}
