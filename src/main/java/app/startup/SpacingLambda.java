package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingLambda implements Function2 {
    public final /* synthetic */ float $bottomSpacing;
    public final /* synthetic */ int $composeChanged;
    public final /* synthetic */ float $topSpacing;

    /**
     * The third argument is not stored. invoke passes the top and bottom spacing, then updateChangedFlags(1),
     * then the kept composeChanged.
     */
    public SpacingLambda(float topSpacing, float bottomSpacing, int changed, int composeChanged) {
        this.$topSpacing = topSpacing;
        this.$bottomSpacing = bottomSpacing;
        this.$composeChanged = composeChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SplashScreenKt.SplashLogo(this.$topSpacing, this.$bottomSpacing, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$composeChanged);
        return Unit.INSTANCE;
    }
}
