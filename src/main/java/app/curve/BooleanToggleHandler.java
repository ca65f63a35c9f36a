/*
 * Handles a boolean change in one of two ways picked by variant, and what state and target hold
 * depends on that choice. Variant 0 replaces the change-audio-pitch flag in a copy of the
 * CompositionSpeed and then runs target as a callback. Any other variant stores the Boolean itself
 * in state and mirrors it as 1 or 0 in an int state.
 */
package app.curve;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.models2.CompositionSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleHandler implements Function1 {

    /**
     * 0 means state holds a CompositionSpeed and target is a Function0; any other value means
     * target is a MutableIntState.
     */
    public final int variant;

    public final MutableState state;

    public final Object target;

    public BooleanToggleHandler(int variant, MutableState state, Object target) {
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
                MutableState speedState = this.state;
                CompositionSpeed compositionSpeed = (CompositionSpeed) speedState.getValue();
                speedState.setValue(compositionSpeed.copy(compositionSpeed.get_mode$app(), compositionSpeed.getNormalSpeed(), newMode, compositionSpeed.getCurvedSpeed()));
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                MutableIntState selection = (MutableIntState) this.target;
                Boolean bool = (Boolean) obj;
                boolean newChecked = bool.booleanValue();
                this.state.setValue(bool);
                if (newChecked) {
                    selection.setIntValue(1);
                } else {
                    selection.setIntValue(0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
