/*
 * Forwards three captured ints, in constructor order, to InAppContentKt.TrialBadge whenever
 * Compose invokes it with a Composer and an Integer.
 */
package app.paywall3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DimensionLambda implements Function2 {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ DimensionLambda(int i, int i2, int i3, int i4) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A null Integer throws NullPointerException at getClass() above; its value is otherwise
        // ignored and the flags come from updateChangedFlags(1).
        InAppContentKt.TrialBadge(this.f$0, this.f$1, this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
