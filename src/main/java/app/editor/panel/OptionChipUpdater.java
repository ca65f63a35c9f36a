/*
 * Captures the arguments of OptionPickerKt.optionChip, including the caller's changed bits and a
 * composable content lambda. It repeats that call for each Composer passed to invoke.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionChipUpdater implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changedBits;

    public OptionChipUpdater(String label, boolean enabled, Function0 onClick, androidx.compose.runtime.internal.ComposableLambda content, int changedBits) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1b = (Composer)p1;
        ((Integer)p2).getClass();
        // Bit 0 is forced on before updateChangedFlags. For example, changedBits 6 becomes 7 and 7
        // stays 7, so the stored bits are not passed through exactly as given.
        int composition = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The stored ComposableLambda goes in as the content argument, typed as a Kotlin
        // Function2.
        OptionPickerKt.optionChip(this.label, this.enabled, this.onClick, (kotlin.jvm.functions.Function2) this.content, p1b, composition);
        return Unit.INSTANCE;
    }
}
