/*
 * Provides the top-level composable content for the weekly paywall activity. Unless Compose
 * reports that nothing changed and it is skipping, it builds a PaywallContent for the activity and
 * product id. It then renders that content inside AppTheme.ThemedContent through a wrapping
 * composable lambda.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeeklyPaywallContent implements Function2 {
    public final InAppWeeklyDarkNoTrialActivity activity;
    public final String productId;

    public WeeklyPaywallContent(InAppWeeklyDarkNoTrialActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        int hasFlag = flags & 1;
        // (flags & 3) == 2 means the caller reported no changes. In that case, if the composer is
        // also skipping, the body is skipped with skipToGroupEnd. For example, flags 2 while
        // skipping skips, and flags 0 always runs the body.
        if (((flags & 3) != 2) || !composer.getSkipping()) {
            InAppWeeklyDarkNoTrialActivity act = this.activity;
            boolean flag = true;
            String prod = this.productId;
            // A new PaywallContent is created every time this body runs. It captures the activity
            // and product id current at that moment.
            PaywallContent contentLambda = new PaywallContent(act, prod);
            int template = 432;
            // composableLambda is given a fixed key and tracked set to true. The inner lambda
            // invokes the content with changed flags 0, so that content never skips because of
            // flags from this level.
            AppTheme.ThemedContent(act, flag, (Function2) ComposableLambdaKt.composableLambda(composer, -194905427, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                contentLambda.invoke(c, 0);
                return Unit.INSTANCE;
            }), composer, template, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
