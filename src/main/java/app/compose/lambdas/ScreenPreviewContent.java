package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state. The incoming flag word is unboxed, and a NullPointerException is thrown if it is
 * null. RecomposeScopeImplKt.updateChangedFlags(1) is what reaches showMessageText.
 */
public final class ScreenPreviewContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GifComposablesKt.showMessageText(composer, changed);
        return Unit.INSTANCE;
    }
}
