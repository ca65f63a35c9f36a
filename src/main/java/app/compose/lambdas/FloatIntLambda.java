/*
 * Wraps SpacersKt.VerticalSpacer as a Function2 that renders a spacer of the captured size;
 * changedFlags is fixed at construction and reused on every invoke, while the changed argument is
 * ignored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatIntLambda implements Function2 {
    public final float size;
    public final int changedFlags;

    public FloatIntLambda(float size, int changedFlags) {
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on. For example, changedFlags 6 becomes 7 before going through updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The trailing 0 is fixed and does not depend on changedFlags.
        SpacersKt.VerticalSpacer(size, c, i, 0);
        return Unit.INSTANCE;
    }
}
