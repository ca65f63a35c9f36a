/*
 * Compose entry that draws CoinsPaywallUi.PaywallSheet from the captured config, content function
 * and action, emitting it into the Composer the caller passes.
 */
package paywall.coins;

import app.inapp.models.PaywallMainConfig;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final PaywallMainConfig state;
    public final Function2 content;
    public final Function0 onAction;

    /**
     * All three values are fixed at construction and reused unchanged on each recomposition.
     */
    public ScreenContentLambda(PaywallMainConfig paywallMainConfig, Function2 function2, Function0 function0, int i) {
        this.state = paywallMainConfig;
        this.content = function2;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast; the flags come from RecomposeScopeImplKt.updateChangedFlags(3079).
        int flags = RecomposeScopeImplKt.updateChangedFlags(3079);
        // A null config is passed on as it is; nothing here checks it.
        CoinsPaywallUi.INSTANCE.PaywallSheet(this.state, this.content, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
