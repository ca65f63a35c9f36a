/*
 * Recomposition lambda for FileSelectionToggle. It captures the selection model, enabled state,
 * click handler and the caller's changed mask, and each invoke repeats the call on the Composer it
 * is given, so the toggle redraws with the same arguments.
 */
package audio.items.foryou;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableWrapper implements Function2 {
    public final FileSelectionModel scope;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Raw mask from the first call; private unlike the other fields, and read only by invoke.
     */
    private final int flags;

    public ToggleComposableWrapper(FileSelectionModel fileSelectionModel, boolean enabled, Function0 onClick, int flags) {
        this.scope = fileSelectionModel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // The mask is built from the captured flags with the force bit 1 set; changedArg does not feed it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Animation.FileSelectionToggle(this.scope, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
