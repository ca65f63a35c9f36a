/*
 * Wraps GifComposablesKt.Placeholder as a Function2 that draws a placeholder from the captured
 * offset and colorValue, passing updateChangedFlags(1) instead of the changed argument.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedColorLambda implements Function2 {
    public final float offset;
    public final long colorValue;

    /**
     * offsetFlag is accepted but not stored; colorValue comes first here but second in the
     * Placeholder call.
     */
    public SizedColorLambda(long colorValue, int offsetFlag, float offset) {
        this.offset = offset;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        GifComposablesKt.Placeholder(offset, colorValue, c, i);
        return Unit.INSTANCE;
    }
}
