/*
 * Wraps a call to OthersControlsScreen.Content as a two-argument composable function. invoke casts
 * its first argument to Composer and forwards the stored config and three callbacks. It passes the
 * result of updateChangedFlags rather than any changed value it was given.
 */
package app.norrilin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutContent implements Function2 {
    public final PaywallMainConfig config;
    public final Function1 valueCallback;
    public final Function0 action;
    public final Function2 pairCallback;

    /**
     * The changed argument is dropped; invoke always passes a fixed 7 to updateChangedFlags, whatever the
     * caller supplied.
     */
    public LayoutContent(PaywallMainConfig config, Function1 valueCallback, Function0 action, Function2 pairCallback, int changed) {
        this.config = config;
        this.valueCallback = valueCallback;
        this.action = action;
        this.pairCallback = pairCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed and then discarded, so a null there throws
        // NullPointerException and a non-Integer throws ClassCastException, before any content is
        // built.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        OthersControlsScreen.Content(this.config, this.valueCallback, this.action, this.pairCallback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
