/*
 * Composes the activity's paywall screen inside AppTheme.ThemedContent, passing the activity and
 * the text into PaywallScreenContent through a nested lambda built by composableLambda with a
 * fixed key and tracking on. The whole body is skipped when the low two bits of the flags equal 2
 * and the composer reports that it is skipping.
 */
package app.paywall6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class WeeklyTrialLambda implements Function2 {
  public final InAppWeekly3DTrialActivity activity;
  public final String text;

  public WeeklyTrialLambda(InAppWeekly3DTrialActivity inAppWeekly3DTrialActivity, String str) {
    this.activity = inAppWeekly3DTrialActivity;
    this.text = str;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = ((Integer) obj2).intValue();
    // With a flag value of 2 the check gets 0 and false; with 3 it gets 1 and true. When it fails,
    // skipToGroupEnd runs instead of the theme.
    if (((intValue & 3) != 2 || !composer.getSkipping())) {
      AppTheme.ThemedContent(this.activity, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 893733912, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
        // The inner call passes 0 as its changed flags, so PaywallScreenContent gets no stored
        // change information about the activity or the text.
        PaywallScreenContentKt.PaywallScreenContent(this.activity, this.text, c, 0);
        return Unit.INSTANCE;
      }), composer, 384, 1);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
