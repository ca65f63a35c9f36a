package audio.items.foryou;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes Animation.FileSelectionToggle with the captured scope,
 * enabled and onClick.
 */
public final class ToggleComposableWrapper implements Function2 {
    public final FileSelectionModel scope;
    public final boolean enabled;
    public final Function0 onClick;

    public ToggleComposableWrapper(FileSelectionModel fileSelectionModel, boolean enabled, Function0 onClick, int flags) {
        this.scope = fileSelectionModel;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // The mask is built from the constant 1; neither changedArg nor any stored value feeds it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Animation.FileSelectionToggle(this.scope, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
