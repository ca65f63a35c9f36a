/*
 * Selection action that calls the captured callback once and returns Unit; both switch branches do
 * the same thing, so every lambdaId, 0 or any other, gives the same result.
 */
package app.colorpicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackLambda implements Function0 {
    public final int lambdaId;
    public final Function0 $onSelect;

    /**
     * The id only selects a switch branch in invoke, and neither branch uses it further.
     */
    public UnitCallbackLambda(int lambdaId, Function0 onSelect) {
        this.lambdaId = lambdaId;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        Function0 onSelect = this.$onSelect;
        switch (lambdaId) {
            case 0:
                onSelect.invoke();
                return Unit.INSTANCE;
            default:
                onSelect.invoke();
                return Unit.INSTANCE;
        }
    }
}
