/*
 * Adapts a Boolean, Double, Double callback into two calls. Both doubles go to onChange, narrowed
 * to float. The first double also goes to onSize after it passes through
 * UiUtils.roundToTwoDecimalsAsFloat.
 */
package app.effects2;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EffectCallbackFn implements Function3 {

    public final Function2 onChange;
    public final Function1 onSize;

    public EffectCallbackFn(final Function2 onChange, final Function1 onSize) {
        this.onChange = onChange;
        this.onSize = onSize;
    }

    @Override
    public Object invoke(final Object a, final Object b, final Object c) {
        ((Boolean) a).booleanValue();
        final double b2 = ((Double) b).doubleValue();
        final double c2 = ((Double) c).doubleValue();
        onChange.invoke((float) b2, (float) c2);
        onSize.invoke(UiUtils.roundToTwoDecimalsAsFloat(b2));
        return Unit.INSTANCE;
    }
}
