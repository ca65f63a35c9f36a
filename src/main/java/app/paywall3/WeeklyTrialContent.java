/*
 * Serves as Compose content that applies AppTheme.ThemedContent around a composable lambda. That
 * lambda wraps a PaywallScreenContent built from the captured activity and String.
 */
package app.paywall3;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final /* synthetic */ class WeeklyTrialContent implements Function2 {
    public final /* synthetic */ InAppWeeklyDarkTrialActivity f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ WeeklyTrialContent(InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity, String str) {
        this.f$0 = inAppWeeklyDarkTrialActivity;
        this.f$1 = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips only when the low two bits equal 2 and the composer reports skipping. For example,
        // flags 6 give 6 & 3 = 2 and can skip, while flags 0 always compose.
        if (((intValue & 3) != 2) || !composer.getSkipping()) {
            InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity = this.f$0;
            String str = this.f$1;
            // The same captured activity and String feed both ThemedContent and the inner
            // PaywallScreenContent.
            AppTheme.ThemedContent(this.f$0, true, (Function2) ComposableLambdaKt.composableLambda(composer, 1433539437, true, new PaywallScreenContent(inAppWeeklyDarkTrialActivity, str)), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
