package app.editor.panel;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.talnedor.ui2.BackgroundOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs OptionPicker.optionSelector with the captured option, handler and modifier. The trailing
 * constructor int is not stored.
 */
public final class OptionSelectorUpdater implements Function2 {
    public final BackgroundOption backgroundOption;
    public final Function1 onSelect;
    public final w0.l_2 modifier;

    public OptionSelectorUpdater(BackgroundOption backgroundOption, Function1 onSelect, w0.l_2 modifier, int _unused) {
        this.backgroundOption = backgroundOption;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 p1b = (m_2)p1;
        ((Integer)p2).getClass();
        int composition = R0_2.a(1);
        OptionPicker.optionSelector(this.backgroundOption, this.onSelect, this.modifier, p1b, composition);
        return Unit.INSTANCE;
    }
}
