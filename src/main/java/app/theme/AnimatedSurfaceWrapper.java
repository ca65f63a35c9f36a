/*
 * Recomposition lambda that redraws ClickableTintedIcon with the icon, geometry and onClick
 * captured when the lambda was built. invoke casts its first argument to Composer and hands
 * everything on, so every recomposition reuses the same onClick instance.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedSurfaceWrapper implements Function2 {
    public final int iconId;
    public final float size;
    public final long startX;
    public final float width;
    public final float endX;
    public final Function0 onClick;
    /**
     * Set from the constructor's last parameter, not from changedFlags, and passed through
     * unchanged as ClickableTintedIcon's last argument.
     */
    public final int flags;

    public AnimatedSurfaceWrapper(int iconId, float size, long startX, float width, float endX, Function0 onClick, int changedFlags, int flags) {
        this.iconId = iconId;
        this.size = size;
        this.startX = startX;
        this.width = width;
        this.endX = endX;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // The changed mask is always RecomposeScopeImplKt.updateChangedFlags(1). changedArg is only unboxed, so a null or
        // non-Integer argument throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        IconButtonsKt.ClickableTintedIcon(this.iconId, this.size, this.startX, this.width, this.endX, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
