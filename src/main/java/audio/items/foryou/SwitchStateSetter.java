/*
 * Function1 whose kind picks the job: kind 0 stores a Boolean argument into the target
 * MutableState, and any other kind places the target Placeable at offset 0, 0 with zIndex 0 using
 * the PlacementScope passed in.
 */
package audio.items.foryou;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchStateSetter implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchStateSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MutableState mutableState = (MutableState) target;
                Boolean value = (Boolean) object;
                // Unboxing makes a null argument throw before the state is touched.
                value.booleanValue();
                mutableState.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Placeable placeable = (Placeable) target;
                ((Placeable.PlacementScope) object).place(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
        }
    }
}
