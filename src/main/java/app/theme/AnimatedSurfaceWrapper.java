package app.theme;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes IconButtons.ClickableTintedIcon. flags is passed as the
 * last argument, separately from the changed mask.
 */
public final class AnimatedSurfaceWrapper implements Function2 {
    public final int iconId;
    public final float size;
    public final long startX;
    public final float width;
    public final float endX;
    public final Function0 onClick;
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
        m_2 composer = (m_2) object;
        ((Integer) changedArg).intValue();
        // The changed mask is always R0_2.a(1). changedArg is only unboxed, so a null or
        // non-Integer argument throws.
        int changed = R0_2.a(1);
        IconButtons.ClickableTintedIcon(this.iconId, this.size, this.startX, this.width, this.endX, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
