package app.editor.panel;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs OptionPicker.optionChip with its captured arguments and the stored changedBits.
 */
public final class OptionChipUpdater implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final r0.v_2 content;
    public final int changedBits;

    public OptionChipUpdater(String label, boolean enabled, Function0 onClick, r0.v_2 content, int changedBits) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 p1b = (m_2)p1;
        ((Integer)p2).getClass();
        // The lowest bit is always set on top of the caller's bits; for example, changedBits 6
        // becomes 7.
        int composition = R0_2.a(this.changedBits | 1);
        OptionPicker.optionChip(this.label, this.enabled, this.onClick, this.content, p1b, composition);
        return Unit.INSTANCE;
    }
}
