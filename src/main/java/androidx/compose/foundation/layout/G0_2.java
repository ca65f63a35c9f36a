/*
 * Inspector callback for symmetric padding: sets the name to "padding" and adds two named
 * properties to c, "horizontal" from field b and "vertical" from field c, each wrapped in t1.h_2.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class G0_2 implements Function1 {
    public final float b;
    public final float c;

    public G0_2(float b, float c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke(Object infoObject) {
        androidx.compose.ui.platform.X0_2 inspectorInfo = (androidx.compose.ui.platform.X0_2) infoObject;
        inspectorInfo.a = "padding";
        androidx.compose.ui.platform.B1_2 properties = inspectorInfo.c;
        properties.c("horizontal", new t1.h_2(this.b));
        properties.c("vertical", new t1.h_2(this.c));
        return Unit.INSTANCE;
    }
}
