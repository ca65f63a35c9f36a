/*
 * Compose entry that draws CoinsPaywallUi.CloseButton with the captured action, the caller's
 * Composer and flags from the constant 1. The incoming Integer is only cast.
 */
package paywall.coins;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final Function0 action;

    public ScreenActionLambda(int i, Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The action is passed through unchanged, so the same Function0 reaches the button on
        // every recomposition.
        CoinsPaywallUi.INSTANCE.CloseButton(this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
