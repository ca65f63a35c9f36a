/*
 * Compose entry that draws TopUpPackagesContentKt.PaywallContinueButton with the captured state,
 * config, padding and action. It uses the caller's Composer and flags from the constant 1, and the
 * incoming Integer is only cast.
 */
package paywall.coins;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaddedComposeLambda implements Function2 {
    /**
     * The MutableState holder itself is passed on, not a snapshot of its value.
     */
    public final MutableState state;
    public final PaywallMainConfig ad;
    public final float padding;
    public final Function0 action;

    public PaddedComposeLambda(MutableState mutableState, PaywallMainConfig paywallMainConfig, float f, Function0 function0, int i) {
        this.state = mutableState;
        this.ad = paywallMainConfig;
        // The padding is a float fixed at construction, so every recomposition uses the same
        // value.
        this.padding = f;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TopUpPackagesContentKt.PaywallContinueButton(this.state, this.ad, this.padding, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
