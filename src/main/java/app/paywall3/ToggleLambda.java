/*
 * Forwards a captured paywall config, boolean, int and three callbacks to
 * InAppContentKt.InAppContent whenever Compose invokes it with a Composer and an Integer, keeping
 * constructor order.
 */
package app.paywall3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ToggleLambda implements Function2 {
    /**
     * The config is forwarded as stored, null included; this wrapper performs no check of its own.
     */
    public final /* synthetic */ PaywallMainConfig f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function3 f$5;

    public /* synthetic */ ToggleLambda(PaywallMainConfig paywallMainConfig, boolean z, int i, Function1 function1, Function0 function0, Function3 function3, int i2) {
        this.f$0 = paywallMainConfig;
        this.f$1 = z;
        this.f$2 = i;
        this.f$3 = function1;
        this.f$4 = function0;
        this.f$5 = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked via getClass(); InAppContent receives fresh
        // flags from RecomposeScopeImplKt.updateChangedFlags(1) instead of the incoming value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Each invoke forwards the same captured objects, so a repeat call gets identical inputs
        // unless a new wrapper is built.
        InAppContentKt.InAppContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
