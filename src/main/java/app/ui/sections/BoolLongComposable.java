/*
 * Restart lambda for ComposeSectionsKt.TitledCard. It redraws the card with the stored int,
 * boolean and long whenever Compose invokes it with a Composer, and it only casts the Integer
 * argument.
 */
package app.ui.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolLongComposable implements Function2 {
    public final int level;
    public final boolean enabled;
    public final long duration;

    /**
     * The second int is not kept. The boolean comes last here but is passed second to TitledCard.
     */
    public BoolLongComposable(int i, int i2, long j, boolean z) {
        this.level = i;
        this.enabled = z;
        this.duration = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 49, not from the caller.
        int iA = RecomposeScopeImplKt.updateChangedFlags(49);
        ComposeSectionsKt.TitledCard(this.level, this.enabled, this.duration, composer, iA);
        return Unit.INSTANCE;
    }
}
