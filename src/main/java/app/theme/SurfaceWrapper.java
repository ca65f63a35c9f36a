/*
 * Recomposition lambda that redraws ClickableIcon from the three floats and onClick captured at
 * construction. invoke casts its first argument to Composer, builds the changed mask and calls
 * ClickableIcon with a final argument of 0.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceWrapper implements Function2 {
    public final float startX;
    public final float endX;
    public final float width;
    public final Function0 onClick;

    public SurfaceWrapper(float startX, float endX, float width, Function0 onClick, int flags) {
        this.startX = startX;
        this.endX = endX;
        this.width = width;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // The mask is always RecomposeScopeImplKt.updateChangedFlags(1); changedArg is only unboxed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the order startX, endX, width, matching the constructor's parameter
        // order rather than the field declaration order.
        IconButtonsKt.ClickableIcon(this.startX, this.endX, this.width, this.onClick, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
