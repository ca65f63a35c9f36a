/*
 * Zero-argument action that reads two double states at call time, runs each through
 * UiUtils.roundToThreeDecimals, and passes the two results to onConfirm in first, second order.
 */
package app.editor.slider;

import androidx.compose.runtime.MutableDoubleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.UiUtils;

public final class PairValueActionAlt implements Function0 {

    public final Function2 onConfirm;
    public final MutableDoubleState firstValue;
    public final MutableDoubleState secondValue;

    public PairValueActionAlt(
            Function2 onConfirm,
            MutableDoubleState firstValue,
            MutableDoubleState secondValue
    ) {
        this.onConfirm = onConfirm;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke() {
        Double a = UiUtils.roundToThreeDecimals(firstValue.getDoubleValue());
        Double b = UiUtils.roundToThreeDecimals(secondValue.getDoubleValue());
        // The values reach onConfirm boxed as Double because Function2 takes Object arguments, and
        // whatever onConfirm returns is discarded in favour of Unit.
        this.onConfirm.invoke(a, b);
        return Unit.INSTANCE;
    }
}
