package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The int constructor sets mode 0, whatever int is passed: it draws the splash content again
 * (SplashScreenUI2's recompose step). (The no-arg constructor's mode 1 was an ad SDK's callback that
 * the shrinker had merged here; it is not kept.)
 */
public final class ModeLambda implements Function2 {
    public final /* synthetic */ int mode;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SplashScreenKt.SplashScreenUI2(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public ModeLambda(int i) {
        this.mode = 0;
    }
}
