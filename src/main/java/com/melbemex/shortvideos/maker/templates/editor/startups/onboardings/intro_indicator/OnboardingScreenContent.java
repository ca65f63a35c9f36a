/*
 * Composable content that draws the page dots for the given index and count, passing changed flags
 * computed from updateChangedFlags(1) rather than the caller's mask.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContent implements Function2 {
    public final int index;
    public final int count;

    /**
     * Only the first two arguments are kept, and the third has no effect on what is drawn.
     */
    public OnboardingScreenContent(int index, int count, int i) {
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();

        // The flags passed on come from RecomposeScopeImplKt.updateChangedFlags(1), not from the caller's changed value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        IntroIndicatorKtKt.PageDots(index, count, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
