/*
 * Compose calls this Function2 with a Composer and an Integer. The Composer is passed through, so
 * the screen is emitted into the composition that called it.
 */
package paywall.coins;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders OthersUIStateScreen with the four captured values and flags from RecomposeScopeImplKt.updateChangedFlags(7). The
 * constructor's int is ignored and the incoming Integer is only cast.
 */
public final class ComposeBodyLambda implements Function2 {
    public final PaywallMainConfig ad;
    public final Function1 content;
    public final Function0 action;
    public final Function2 body;

    /**
     * The four values are stored once and read on every call, so each recomposition draws the
     * screen with the same four objects.
     */
    public ComposeBodyLambda(PaywallMainConfig paywallMainConfig, Function1 function1, Function0 function0, Function2 function2, int i) {
        this.ad = paywallMainConfig;
        this.content = function1;
        this.action = function0;
        this.body = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed constant gives the same flags on every call, whatever Integer Compose passes
        // in.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        OthersUIStateScreenKt.OthersUIStateScreen(this.ad, this.content, this.action, this.body, composer, flags);
        return Unit.INSTANCE;
    }
}
