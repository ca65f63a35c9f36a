/*
 * Inspector callback for per-side padding: sets the name to "padding" and adds four named
 * properties, each float wrapped in t1.h_2.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class H0_2 implements Function1 {

    public final float b;

    public final float c;

    public final float d;

    public final float e;

    /**
     * Arguments map in order to start, top, end and bottom: b, c, d and e are added under those
     * names in that same order.
     */
    public H0_2(float b, float c, float d, float e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final Object invoke(Object infoObject) {
        androidx.compose.ui.platform.X0_2 inspectorInfo = (androidx.compose.ui.platform.X0_2) infoObject;
        inspectorInfo.a = "padding";
        androidx.compose.ui.platform.B1_2 properties = inspectorInfo.c;
        properties.c("start", new t1.h_2(this.b));
        properties.c("top", new t1.h_2(this.c));
        properties.c("end", new t1.h_2(this.d));
        properties.c("bottom", new t1.h_2(this.e));
        return Unit.INSTANCE;
    }
}
