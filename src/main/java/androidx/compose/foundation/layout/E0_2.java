/*
 * Inspector callback for a padding modifier: sets the name to "padding" and records the held K0_2
 * under the property "paddingValues", then returns Unit.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class E0_2 implements Function1 {
    public final K0_2 b;

    public E0_2(K0_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke(Object infoObject) {
        androidx.compose.ui.platform.X0_2 inspectorInfo = (androidx.compose.ui.platform.X0_2) infoObject;
        inspectorInfo.a = "padding";
        inspectorInfo.c.c("paddingValues", this.b);
        return Unit.INSTANCE;
    }
}
