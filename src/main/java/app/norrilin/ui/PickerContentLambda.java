package app.norrilin.ui;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters OfferItem.DrawOfferItem with the captured state, config, size and action.
 */
public final class PickerContentLambda implements Function2 {
    public final s0_2 state;
    public final PaywallMainConfig config;
    public final float size;
    public final Function0 action;

    /**
     * The changed argument is not stored; invoke always passes a fixed 1 to R0_2.a.
     */
    public PickerContentLambda(s0_2 state, PaywallMainConfig config, float size, Function0 action, int changed) {
        this.state = state;
        this.config = config;
        this.size = size;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = R0_2.a(1);
        OfferItem.DrawOfferItem(this.state, this.config, this.size, this.action, composer, updatedChanged);
        return Unit.a;
    }
}
