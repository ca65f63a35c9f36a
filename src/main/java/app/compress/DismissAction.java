package app.compress;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final Function1 exportCrop;
    public final int value;
    public final MutableState visible;

    public DismissAction(int value, MutableState mutableState, Function1 function1) {
        this.exportCrop = function1;
        this.value = value;
        this.visible = mutableState;
    }

    /**
     * Visibility is set to false before the value is delivered, so it is already false even if the
     * callback throws.
     */
    @Override
    public final Object invoke() {
        MutableState mutableState = this.visible;
        mutableState.setValue(false);
        Integer valueOf = this.value;
        Function1 function1 = this.exportCrop;
        function1.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
