/*
 * Forwards a captured boolean, long, String and Function0 to InAppContentKt.InAppTopDark whenever
 * Compose invokes it with a Composer and an Integer.
 */
package app.paywall3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TextLambda implements Function2 {
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ Function0 f$3;

    public /* synthetic */ TextLambda(boolean z, long j, String str, Function0 function0, int i) {
        this.f$0 = z;
        this.f$1 = j;
        this.f$2 = str;
        this.f$3 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // getClass() above throws on a null Integer; the flags passed on are computed anew from
        // updateChangedFlags(1) at each invoke.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Captured values go to InAppTopDark in constructor order.
        InAppContentKt.InAppTopDark(this.f$0, this.f$1, this.f$2, this.f$3, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
