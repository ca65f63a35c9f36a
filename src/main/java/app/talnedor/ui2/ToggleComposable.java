/*
 * Captures the top bar's two booleans and two actions, and emits EditorTopBar with them whenever
 * it is invoked as a composable lambda.
 */
package app.talnedor.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final boolean muted;
    public final boolean enabled;
    public final Function0 onChange;
    public final Function0 onClick;

    public ToggleComposable(boolean muted, boolean enabled, Function0 onChange, Function0 onClick, int flags) {
        this.muted = muted;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Changed flags are rebuilt from the constant 1 on each call rather than taken from
        // changedArg.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep the constructor's order: muted, enabled, then onChange and onClick.
        EditorTopBarKt.EditorTopBar(muted, enabled, onChange, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
