package app.curve;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import app.models2.CompositionSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two handlers; the variant decides what type target must be, and a mismatch
 * fails on the cast.
 */
public final class BooleanToggleHandler implements Function1 {

    public final int variant;

    public final s0_2 state;

    public final Object target;

    public BooleanToggleHandler(int variant, s0_2 state, Object target) {
        this.variant = variant;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Function0 function0 = (Function0) this.target;
                boolean newMode = ((Boolean) obj).booleanValue();
                s0_2 speedState = this.state;
                CompositionSpeed compositionSpeed = (CompositionSpeed) speedState.getValue();
                // Variant 0 writes the boolean into a copy of the speed state, then notifies the
                // Function0 target.
                speedState.setValue(CompositionSpeed.copy$default(compositionSpeed, null, 0.0f, newMode, null, 11));
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                q0_2 selection = (q0_2) this.target;
                Boolean bool = (Boolean) obj;
                boolean newChecked = bool.booleanValue();
                // Other variants store the Boolean itself, then select 1 for true and 0 for false.
                this.state.setValue(bool);
                if (newChecked) {
                    selection.a(1);
                } else {
                    selection.a(0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
