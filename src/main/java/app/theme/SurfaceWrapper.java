package app.theme;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes IconButtons.ClickableIcon with the captured startX, endX,
 * width and onClick.
 */
public final class SurfaceWrapper implements Function2 {
    public final float startX;
    public final float endX;
    public final float width;
    public final Function0 onClick;

    public SurfaceWrapper(float startX, float endX, float width, Function0 onClick, int flags) {
        this.startX = startX;
        this.endX = endX;
        this.width = width;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        m_2 composer = (m_2) object;
        ((Integer) changedArg).intValue();
        // The mask is always R0_2.a(1); changedArg is only unboxed.
        int changed = R0_2.a(1);
        IconButtons.ClickableIcon(this.startX, this.endX, this.width, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
