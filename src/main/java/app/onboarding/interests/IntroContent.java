package app.onboarding.interests;

import androidx.compose.runtime.Composer;

import app.onboarding2.SwitchAction;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.IntroIndicatorKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The intro activity's themed content: the intro screens, which on finishing mark onboarding done
 * and open the dashboard (SwitchAction kind 0).
 */
public final class IntroContent implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final int kind;

    public IntroContent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            IntroIndicatorKtKt.IntroScreen(new SwitchAction(this.target, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
