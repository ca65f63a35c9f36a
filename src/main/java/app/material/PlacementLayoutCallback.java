/*
 * Places trailing at the origin of the placement scope, then places leading relative to it.
 * Whether leading.b is above the pixel value of j0.a_2.f picks the insets. Leading's position is
 * then bounded by values read from the scope through e.
 */
package app.material;

import app.material.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLayoutCallback implements Function1 {
    public final androidx.compose.ui.layout.b0_2 density;
    public final androidx.compose.ui.layout.A0_2 leading;
    public final androidx.compose.ui.layout.A0_2 trailing;

    public PlacementLayoutCallback(androidx.compose.ui.layout.A0_2 leading, androidx.compose.ui.layout.b0_2 density, androidx.compose.ui.layout.A0_2 trailing) {
        this.leading = leading;
        this.density = density;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object placementArg) {
        androidx.compose.ui.layout.A0_2.a_2 placementScope = (androidx.compose.ui.layout.A0_2.a_2) placementArg;
        // Insets depend on whether the leading placeable exceeds the threshold size
        boolean exceedsThreshold = leading.b > density.W0(j0.a_2.f);
        // Above the threshold, each axis gets its own inset, C_2.b and C_2.c. Otherwise both axes
        // use C_2.d.
        float horizontalInset = exceedsThreshold ? C_2.b : C_2.d;
        float verticalInset = exceedsThreshold ? C_2.c : C_2.d;
        androidx.compose.ui.layout.A0_2.a_2.k(placementScope, trailing, 0, 0);
        androidx.compose.ui.layout.A0_2 placeable = leading;
        // x is min(trailing.b − px(horizontalInset), e(C_2.f) − leading.b) and y is
        // max(−leading.c_4 + px(verticalInset), e(C_2.e)). For example, trailing.b 100 and an 8 px
        // inset give 92. If e returned positive infinity, the int cast would give
        // Integer.MAX_VALUE, leaving x at 92.
        androidx.compose.ui.layout.A0_2.a_2.k(placementScope, placeable, Math.min(trailing.b - density.W0(horizontalInset), ((int) placementScope.e(C_2.f, Float.POSITIVE_INFINITY)) - placeable.b), Math.max(-placeable.c_4 + density.W0(verticalInset), (int) placementScope.e(C_2.e, Float.NEGATIVE_INFINITY)));
        return Unit.INSTANCE;
    }
}
