package app.paywall3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ColorLambda implements Function2 {
    public final /* synthetic */ MutableState f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ Function1 f$2;

    public /* synthetic */ ColorLambda(MutableState mutableState, long j, Function1 function1, int i) {
        this.f$0 = mutableState;
        this.f$1 = j;
        this.f$2 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass().
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the sibling wrappers, flags come from RecomposeScopeImplKt.updateChangedFlags(391) instead of RecomposeScopeImplKt.updateChangedFlags(1); the
        // number is passed through unchanged.
        InAppContentKt.AnimatedSwitch(this.f$0, this.f$1, this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
