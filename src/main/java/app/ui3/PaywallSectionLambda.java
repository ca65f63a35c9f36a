/*
 * Compose callback that, each time it is invoked, calls PlanRowComponents.PlanRowContent again
 * with the two ints stored at construction, in constructor order, and ignores the Integer it is
 * given.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallSectionLambda implements Function2 {
    public final int $surface;
    public final int $systemBarLayoutColor$delegate;

    public PaywallSectionLambda(int i, int i2, int i3) {
        this.$systemBarLayoutColor$delegate = i;
        this.$surface = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        int i2 = this.$surface;
        i = this.$systemBarLayoutColor$delegate;
        // Passing changed flag 1 sets the bit Compose uses to force the call to recompose rather
        // than skip it.
        PlanRowComponents.INSTANCE.PlanRowContent(i, i2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
