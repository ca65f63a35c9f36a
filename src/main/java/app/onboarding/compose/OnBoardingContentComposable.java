package app.onboarding.compose;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;

import composables.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top-level content for the onboarding activity, wrapping its UI in AppTheme.
 */
public final class OnBoardingContentComposable implements Function2 {
    public final OnBoardingActivityShort activity;

    public OnBoardingContentComposable(OnBoardingActivityShort onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        m_2 composer2 = (m_2) composer;
        int $changed2 = (Integer) $changed;
        int i = OnBoardingActivityShort.classMarker;
        // The body is emitted only when A(...) returns true. The second argument is false exactly
        // when the low two bits of $changed equal 2.
        if (composer2.A($changed2 & 1, ($changed2 & 3) != 2)) {
            OnBoardingActivityShort onBoardingActivity = this.activity;
            OnboardingLambda onboardingLambda = new OnboardingLambda(onBoardingActivity);
            AppTheme.ThemedContent(onBoardingActivity, false, ComposableLambdaFactory.create(-1017290252, composer2, onboardingLambda), composer2, 432, 0);
        } else {
            composer2.k();
        }
        return Unit.INSTANCE;
    }
}
