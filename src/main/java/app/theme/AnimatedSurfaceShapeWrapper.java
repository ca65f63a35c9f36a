/*
 * Recomposition lambda that redraws IconWithAlignment with the arguments captured at construction.
 * invoke unboxes the incoming changed value, then passes a mask built from the stored flags to the
 * composable together with the Composer. Each recomposition therefore repeats the original call
 * with the same icon, size, position and alignment values.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedSurfaceShapeWrapper implements Function2 {
    public final int iconId;
    public final float size;
    public final long startX;
    public final float width;
    public final float endX;
    public final androidx.compose.ui.Alignment alignment;
    public final int flags;
    /**
     * Passed as IconWithAlignment's last argument exactly as captured; unlike flags it does not go
     * through updateChangedFlags.
     */
    public final int extra;

    public AnimatedSurfaceShapeWrapper(int iconId, float size, long startX, float width, float endX, androidx.compose.ui.Alignment alignment, int flags, int extra) {
        this.iconId = iconId;
        this.size = size;
        this.startX = startX;
        this.width = width;
        this.endX = endX;
        this.alignment = alignment;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Composer composer = (Composer) object;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on, so flags 4 becomes 5 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        IconButtonsKt.IconWithAlignment(this.iconId, this.size, this.startX, this.width, this.endX, this.alignment, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
