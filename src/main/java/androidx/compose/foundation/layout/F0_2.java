/*
 * Inspector callback for uniform padding: sets the name to "padding" and stores the single float,
 * wrapped in t1.h_2, as the inspector's value b rather than as a named property.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class F0_2 implements Function1 {
    public final float b;

    public F0_2(float b) {
        this.b = b;
    }

    @Override
    public final Object invoke(Object infoObject) {
        androidx.compose.ui.platform.X0_2 inspectorInfo = (androidx.compose.ui.platform.X0_2) infoObject;
        inspectorInfo.a = "padding";
        inspectorInfo.b = new t1.h_2(this.b);
        return Unit.INSTANCE;
    }
}
