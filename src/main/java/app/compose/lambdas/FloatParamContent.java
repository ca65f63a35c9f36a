package app.compose.lambdas;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The incoming flag word is only cast and unboxed. R0_2.a(1) is passed to LoadingBox in its place,
 * together with the stored spacing.
 */
public final class FloatParamContent implements Function2 {
    public final float spacing;

    public FloatParamContent(float f, int i) {
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int a = R0_2.a(1);
        GifComposablesKt.LoadingBox(spacing, composable, a);
        return Unit.a;
    }
}
