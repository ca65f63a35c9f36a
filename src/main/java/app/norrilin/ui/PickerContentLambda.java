/*
 * Forwards a stored state, config, size and action to ComposeFromJava.DrawOfferItem, using the
 * composer supplied to invoke. The second invoke argument is unboxed and dropped, so neither
 * caller-supplied changed value reaches DrawOfferItem.
 */
package app.norrilin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.ComposeFromJava;
import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final MutableState state;
    public final PaywallMainConfig config;
    public final float size;
    public final Function0 action;

    /**
     * The changed argument is not stored; invoke always passes a fixed 1 to updateChangedFlags.
     */
    public PickerContentLambda(MutableState state, PaywallMainConfig config, float size, Function0 action, int changed) {
        this.state = state;
        this.config = config;
        this.size = size;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // DrawOfferItem receives the caller's MutableState object itself rather than a copy of its
        // value, so it sees whatever value the state holds when it reads.
        ComposeFromJava.DrawOfferItem(this.state, this.config, this.size, this.action, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
