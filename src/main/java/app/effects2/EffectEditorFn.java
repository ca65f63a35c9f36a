/*
 * Wraps ComposingEffectsScreens.ModelItemRow as a Compose (Composer, Int) function. Each invoke
 * forwards the captured layer, index, flag, amount, enabled state and both callbacks unchanged,
 * together with the composer it receives.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EffectEditorFn implements Function2 {

    public final EffectLayer config;
    public final int index;
    public final boolean flag;
    public final float amount;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onDone;

    public EffectEditorFn(final EffectLayer config, final int index, final boolean flag, final float amount, final boolean enabled, final Function1 onChange, final Function0 onDone, final int mask) {
        this.config = config;
        this.index = index;
        this.flag = flag;
        this.amount = amount;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(final Object a, final Object b) {
        // The first argument must be the Composer, or a ClassCastException is thrown before
        // anything is drawn.
        final Composer composer = (Composer) a;
        // The changed flags for ModelItemRow come from updateChangedFlags applied to a fixed
        // constant, not from the second argument.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        ComposingEffectsScreens.ModelItemRow(config, index, flag, amount, enabled, onChange, onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
