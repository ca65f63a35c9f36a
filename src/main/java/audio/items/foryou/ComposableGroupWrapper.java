/*
 * Recomposition lambda for FileSelectionItem. It keeps the item index, selection model, enabled
 * state, both click handlers and the caller's changed mask, and each invoke replays the call on
 * the Composer it receives.
 */
package audio.items.foryou;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableGroupWrapper implements Function2 {
    public final int index;
    public final FileSelectionModel scope;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public ComposableGroupWrapper(int index, FileSelectionModel fileSelectionModel, boolean enabled, Function0 onClick, Function0 onLongClick, int flags) {
        this.index = index;
        this.scope = fileSelectionModel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on while the other bits come from the captured flags; the incoming
        // changed value is unboxed above but does not feed the mask. For example, flags 0 gives
        // updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Animation.FileSelectionItem(this.index, this.scope, this.enabled, this.onClick, this.onLongClick, composer, changed);
        return Unit.INSTANCE;
    }
}
