package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The last constructor argument is stored as flags and passed after the flag word. The caller's
 * flag word is replaced by RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class FloatLongParamContent implements Function2 {
    public final float size;
    public final long color;
    public final int flags;

    public FloatLongParamContent(float f, long j, int i, int i2) {
        this.size = f;
        this.color = j;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GifComposablesKt.ColoredBox(this.size, this.color, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
