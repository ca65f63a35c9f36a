/*
 * Returns a result chosen by mode, and some modes have side effects. Modes 0 and 1 return Unit.
 * Mode 2 returns what ha_2.b() gives. Mode 3 returns DefaultState.INITIAL. Any other mode resets
 * SubscriptionManager and then returns Unit.
 */
package app.compose.lambdas;

import app.purchase.SubscriptionManager;
import app.defaults.DefaultState;

import com.inmobi.media.ha_2;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionProvider implements Function0 {
    public final int mode;

    public MultiActionProvider(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The static field is read into a local that nothing uses afterwards, so this mode
                // returns the same Unit as mode 0.
                int i = NorriLinActivity.NO_FLAGS;
                return Unit.INSTANCE;
            case 2:
                return ha_2.b();
            case 3:
                return DefaultState.INITIAL;
            default:
                // clear runs before refresh, so the refresh starts from a cleared manager.
                SubscriptionManager.clear();
                SubscriptionManager.refresh();
                return Unit.INSTANCE;
        }
    }
}
