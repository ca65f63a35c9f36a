/*
 * Adapts a captured toolbar item, enabled flag and change callback into a two-argument function
 * that calls TextToolbarKt.ToolbarItem with the Composer it receives as its first argument.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final NavItemState item;
    public final boolean enabled;
    public final Function1 onChange;

    public ItemLambda(NavItemState item, boolean enabled, Function1 onChange, int changedFlags) {
        this.item = item;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // The flags passed on are updateChangedFlags(1), the same on every call; the second
        // argument must be an Integer for the cast below to succeed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) composer).intValue();
        TextToolbarKt.ToolbarItem(item, enabled, onChange, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
