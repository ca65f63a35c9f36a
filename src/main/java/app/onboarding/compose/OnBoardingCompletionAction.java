/*
 * A Function0 whose invoke has no side effects and returns Unit.
 */
package app.onboarding.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBoardingCompletionAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
