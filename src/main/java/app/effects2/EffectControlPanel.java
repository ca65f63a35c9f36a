package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes ProjectEffectsSheet from the captured amount and callbacks. obj must be the Composer
 * composer. obj2 is not read, and the flags passed are always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class EffectControlPanel implements Function2 {
    public final double amount;
    public final Function2 content;
    public final Function0 onClick;
    public final Function1 onChange;

    public EffectControlPanel(double amount, Function2 content, Function0 onClick, Function1 onChange, int flags) {
        this.amount = amount;
        this.content = content;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposingEffectsScreens.ProjectEffectsSheet(this.amount, this.content, this.onClick, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
