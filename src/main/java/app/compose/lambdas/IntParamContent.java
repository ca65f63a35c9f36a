/*
 * A composable lambda that draws app.material.GifComposablesKt.showRepeatingGif with one stored
 * int. Only the first constructor argument is kept.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The incoming flag word is only unboxed. showRepeatingGif receives the stored value and
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class IntParamContent implements Function2 {
    public final int value;

    /**
     * The second constructor argument is not stored.
     */
    public IntParamContent(int i, int i2) {
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer. A wrong type throws ClassCastException, and
        // a null obj2 throws NullPointerException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        app.material.GifComposablesKt.showRepeatingGif(this.value, composer, changed);
        return Unit.INSTANCE;
    }
}
