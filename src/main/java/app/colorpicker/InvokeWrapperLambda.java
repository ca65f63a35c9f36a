/*
 * Wraps a no-argument callback: each invoke calls it once and then returns Unit.
 */
package app.colorpicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapperLambda implements Function0 {
    public final Function0 $onClick;

    public InvokeWrapperLambda(Function0 onClick) {
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
