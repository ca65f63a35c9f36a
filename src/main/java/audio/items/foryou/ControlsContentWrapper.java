/*
 * Recomposition lambda that replays ForYouScreenItem for one audio row. The constructor captures
 * the row index, label, AudioItem, enabled and selected states, two click handlers and two int
 * masks, and invoke forwards them in constructor order with the Composer it is given.
 */
package audio.items.foryou;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.models.AudioItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsContentWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final boolean selected;
    public final Function0 onLongClick;
    public final AudioItem options;
    /**
     * Passed as ForYouScreenItem's last argument exactly as captured; only flags is adjusted
     * before the call.
     */
    public final int extra;
    public final String label;
    public final int index;

    /**
     * Field declaration order differs from the parameter order; the call in invoke follows the
     * parameter order.
     */
    public ControlsContentWrapper(int index, String label, AudioItem audioItem, boolean enabled, Function0 onClick, boolean selected, Function0 onLongClick, int flags, int extra) {
        this.index = index;
        this.label = label;
        this.options = audioItem;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed but not used. The mask passed on is always flags with bit 0 set,
        // so flags 6 becomes 7 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ForYouScreenItemKtKt.ForYouScreenItem(this.index, this.label, this.options, this.enabled, this.onClick, this.selected, this.onLongClick, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
