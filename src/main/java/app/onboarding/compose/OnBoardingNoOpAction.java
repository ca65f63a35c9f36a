package app.onboarding.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose invoke has no side effects and returns Unit.
 */
public final class OnBoardingNoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
