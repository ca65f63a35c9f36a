/*
 * Restart lambda that redraws ComposeSectionsKt.RatingRow with the two stored ints each time
 * Compose invokes it.
 */
package app.ui.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairComposable implements Function2 {
    public final int primary;
    public final int secondary;

    /**
     * The third int is dropped, and invoke rebuilds the flags from 1.
     */
    public IntPairComposable(int i, int i2, int i3) {
        this.primary = i;
        this.secondary = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iA = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeSectionsKt.RatingRow(this.primary, this.secondary, composer, iA);
        return Unit.INSTANCE;
    }
}
