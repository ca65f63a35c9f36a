package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed but ignored, and showTitleText always receives
        // RecomposeScopeImplKt.updateChangedFlags(1).
        GifComposablesKt.showTitleText(c, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
