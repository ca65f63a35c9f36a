/*
 * A Compose content lambda bound to one OnBoardingActivityShort. Each invocation casts its
 * arguments to the composer and the changed flags, then either skips or renders. To render, it
 * builds the activity's onboarding lambda, wraps it in a remembered composable lambda and hands it
 * to AppTheme.ThemedContent together with the activity.
 */
package app.onboarding.compose;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnBoardingContentComposable implements Function2 {
    public final OnBoardingActivityShort activity;

    public OnBoardingContentComposable(OnBoardingActivityShort onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Composer composer2 = (Composer) composer;
        // Unboxing requires a non-null Integer; a null value would throw NullPointerException.
        int $changed2 = (Integer) $changed;
        // The body is emitted unless the low two bits of $changed equal 2 and the composer is
        // skipping.
        if (($changed2 & 3) != 2 || !composer2.getSkipping()) {
            OnBoardingActivityShort onBoardingActivity = this.activity;
            Function2 onboardingLambda = (Function2) OnboardingLambdaKt.onboardingLambda(onBoardingActivity);
            // The composable lambda is remembered through composer2, so it is created under the
            // current composition.
            AppTheme.ThemedContent(onBoardingActivity, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1017290252, true, onboardingLambda, composer2, 54), composer2, 432, 0);
        } else {
            // On the skip path, skipToGroupEnd advances the composer past this group so its
            // position stays in step.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
