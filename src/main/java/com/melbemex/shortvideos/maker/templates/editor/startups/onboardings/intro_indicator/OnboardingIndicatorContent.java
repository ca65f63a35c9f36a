/*
 * Provides the composable content for the intro indicators screen. When the composer is not
 * skipping, it logs a screen view tagged with the install type and writes a debug line. It then
 * renders an OnboardingIndicatorHost, wrapped in a remembered composable lambda, inside
 * AppTheme.ThemedContent. The host receives the same indicators, title and enabled values stored
 * here.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import androidx.compose.runtime.Composer;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import analytics.events.AnalyticsCore;
import analytics.events.AnalyticsTracker;
import app.ui.theme.AppTheme;
import app.util.DebugLog;

public final class OnboardingIndicatorContent implements Function2 {
    public final OnBoardingActivityIndicators indicators;
    public final String title;
    public final boolean enabled;

    public OnboardingIndicatorContent(OnBoardingActivityIndicators indicators, String title, boolean enabled) {
        this.indicators = indicators;
        this.title = title;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The low two bits of the changed mask are compared with 2 together with getSkipping(),
        // and content is skipped only when both hold.
        int changed = ((Integer) changedValue).intValue();

        // The logging and theming run only when this check passes; otherwise skipToGroupEnd() is
        // called and nothing is logged.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The install type is read each time this content runs, not cached when the object is
            // built.
            AnalyticsCore.INSTANCE.logViewScreenWithProps("intro_indicators", MapsKt.mapOf(TuplesKt.to("user_type", AnalyticsTracker.INSTANCE.getInstallType())));
            DebugLog.logKmp("OBAI->setting native while moving to dashboard");
            // The host lambda is remembered by the composer, so recompositions reuse it rather
            // than creating a new one each time.
            AppTheme.ThemedContent(indicators, true, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(979856161, true, new OnboardingIndicatorHost(indicators, title, enabled), composer, 54), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
