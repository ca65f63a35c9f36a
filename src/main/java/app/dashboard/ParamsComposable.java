/*
 * Forwards its stored parameters to StatusScreenKt.showMessage on each invoke, with the incoming
 * Integer only null-checked and the changed flags rebuilt from modifierFlags.
 */
package app.dashboard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsComposable implements Function2 {
    public final int value;
    public final String text;
    public final boolean enabled;
    public final int modifierFlags;
    public final int extraFlags;

    /**
     * The constructor order is value, modifierFlags, text, extraFlags, enabled, which differs from
     * both the field order and the showMessage argument order, so callers must match this
     * signature position by position.
     */
    public ParamsComposable(int value, int modifierFlags, String text, int extraFlags, boolean enabled) {
        this.value = value;
        this.text = text;
        this.enabled = enabled;
        this.modifierFlags = modifierFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is always forced on before updateChangedFlags; for example, 4 becomes 5. extraFlags is passed
        // through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(modifierFlags | 1);
        StatusScreenKt.showMessage(value, this.text, this.enabled, composer, flags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
