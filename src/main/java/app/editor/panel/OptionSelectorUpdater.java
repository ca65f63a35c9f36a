/*
 * Stores a background option, a selection callback and a modifier. It repeats
 * OptionPickerKt.optionSelector with them whenever it is invoked with a Composer and an Integer.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.talnedor.ui2.BackgroundOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionSelectorUpdater implements Function2 {
    public final BackgroundOption backgroundOption;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The trailing int is discarded.
     */
    public OptionSelectorUpdater(BackgroundOption backgroundOption, Function1 onSelect, androidx.compose.ui.Modifier modifier, int _unused) {
        this.backgroundOption = backgroundOption;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1b = (Composer)p1;
        ((Integer)p2).getClass();
        // The flags come from the constant 1, not from the Integer argument. That argument is only
        // cast, so null or a non-Integer fails before drawing.
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionPickerKt.optionSelector(this.backgroundOption, this.onSelect, this.modifier, p1b, composition, 0);
        return Unit.INSTANCE;
    }
}
