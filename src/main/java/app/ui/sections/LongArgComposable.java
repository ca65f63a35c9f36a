/*
 * Restart lambda that redraws ComposeSectionsKt.ColorIcon for the stored long value.
 */
package app.ui.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongArgComposable implements Function2 {
    public final long value;
    public final int changedFlags;

    public LongArgComposable(long j, int i) {
        this.value = j;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are OR-ed with 1 before the runtime adjusts them. For example, 6
        // becomes 7, and 0 becomes 1.
        int iA = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposeSectionsKt.ColorIcon(this.value, composer, iA);
        return Unit.INSTANCE;
    }
}
