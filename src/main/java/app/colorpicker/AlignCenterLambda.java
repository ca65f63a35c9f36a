/*
 * Click handler for a "center" alignment choice: it writes "center" into the shared selected-align
 * state and then reports that state's value to the align callback with a false flag.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlignCenterLambda implements Function0 {
    public final Function2 $onAlignChange;
    public final MutableState $selectedAlign;

    public AlignCenterLambda(MutableState selectedAlign, Function2 onAlignChange) {
        this.$onAlignChange = onAlignChange;
        this.$selectedAlign = selectedAlign;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$selectedAlign.setValue("center");
        // Passes the value read back from the state, not the literal, so the callback receives
        // exactly what the state now holds.
        this.$onAlignChange.invoke(this.$selectedAlign.getValue(), Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
