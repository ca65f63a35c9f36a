package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The incoming flag word is only cast and unboxed. RecomposeScopeImplKt.updateChangedFlags(1) is passed to LoadingBox in its place,
 * together with the stored spacing.
 */
public final class FloatParamContent implements Function2 {
    public final float spacing;

    public FloatParamContent(float f, int i) {
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GifComposablesKt.LoadingBox(spacing, composer, changed);
        return Unit.INSTANCE;
    }
}
