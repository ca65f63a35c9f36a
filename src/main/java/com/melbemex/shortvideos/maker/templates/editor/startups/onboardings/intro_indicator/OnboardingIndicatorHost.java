/*
 * Provides the composable body that renders IntroScreen with a remembered OnBoardingDoneAction.
 * The action is built from the stored indicators, title and enabled values and rebuilt only when
 * one of them is reported as changed. When the composer allows skipping and the changed mask's low
 * two bits equal 2, the whole body is skipped.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingIndicatorHost implements Function2 {
    public final OnBoardingActivityIndicators indicators;
    public final String title;
    public final boolean enabled;

    public OnboardingIndicatorHost(OnBoardingActivityIndicators indicators, String title, boolean enabled) {
        this.indicators = indicators;
        this.title = title;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();

        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // A non-short-circuit | is used so that every changed() call runs and records its
            // value in the composer. With || a later input could go unrecorded.
            boolean changedIndicators = composer.changedInstance(indicators) | composer.changed(title);
            boolean changedAll = changedIndicators | composer.changed(enabled);

            Object cached = composer.rememberedValue();
            // A new action is built only when an input reported a change or the slot holds
            // Composer.Companion.getEmpty(). Otherwise the earlier instance is reused.
            if (changedAll || cached == Composer.Companion.getEmpty()) {
                cached = new OnBoardingDoneAction(indicators, title, enabled);
                composer.updateRememberedValue(cached);
            }

            Function0 action = (Function0) cached;
            // The remembered action goes to IntroScreen, so a click there builds no new object
            // unless an input changed.
            IntroIndicatorKtKt.IntroScreen(action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
