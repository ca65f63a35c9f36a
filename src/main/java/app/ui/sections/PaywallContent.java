/*
 * Draws the weekly slider paywall screen. The call nests a tracked SliderScreenContent lambda for
 * the stored activity and title inside AppTheme.ThemedContent. The whole call is skipped when
 * Compose reports no change and allows skipping.
 */
package app.ui.sections;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallContent implements Function2 {
    public final InAppWeeklySliderNoTrialActivity activity;
    public final String title;

    public PaywallContent(InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity, String str) {
        this.activity = inAppWeeklySliderNoTrialActivity;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and getSkipping is
        // true. For example, flags 6 gives 6&3=2, which may skip, while flags 1 gives 1 and always
        // draws.
        if (((iIntValue & 3) != 2) || !composer.getSkipping()) {
            InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity = this.activity;
            String title = this.title;
            // The fixed key lets Compose match the same lambda group on every recomposition, and
            // the lambda is rebuilt with the current activity and title.
            AppTheme.ThemedContent(inAppWeeklySliderNoTrialActivity, true, (Function2) ComposableLambdaKt.composableLambda(composer, 2089786030, true, new SliderScreenContent(inAppWeeklySliderNoTrialActivity, title)), composer, 432, 0);
        } else {
            // Skipping keeps the content that was emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
