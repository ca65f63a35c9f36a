/*
 * Reset action for a color choice: it sets the selected index to -1, writes a fixed color string
 * into the color state, and reports that state's value to onChange with a false flag.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetColorLambda implements Function0<Unit> {
    public final MutableState $colorState;
    public final Function2 $onChange;
    public final MutableIntState $selectedIndex;

    public ResetColorLambda(MutableIntState selectedIndex, MutableState colorState, Function2 onChange) {
        this.$selectedIndex = selectedIndex;
        this.$colorState = colorState;
        this.$onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The index is cleared before the color changes, so a reader of both states never sees the
        // old index with the new color.
        this.$selectedIndex.setIntValue(-1);
        this.$colorState.setValue("#00ffffff");
        // Reports the value read back from the state, which is the string just written.
        this.$onChange.invoke(this.$colorState.getValue(), Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
