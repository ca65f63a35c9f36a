package app.paywall6;

import androidx.compose.runtime.m_2;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.w_2;

public final class WeeklyTrialLambda implements Function2 {
  public final InAppWeekly3DTrialActivity activity;
  public final String text;

  public WeeklyTrialLambda(InAppWeekly3DTrialActivity inAppWeekly3DTrialActivity, String str) {
    this.activity = inAppWeekly3DTrialActivity;
    this.text = str;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    m_2 composer = (m_2) obj;
    int intValue = ((Integer) obj2).intValue();
    int i = InAppWeekly3DTrialActivity.DEFAULT_VALUE;
    // With a flag value of 2 the check gets 0 and false; with 3 it gets 1 and true. When it fails,
    // k() runs instead of the theme.
    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
      AppTheme.ThemedContent(this.activity, false, w_2.c(893733912, composer, new WeeklyTrialContentLambda(this.activity, this.text)), composer, 384, 1);
    } else {
      composer.k();
    }
    return Unit.INSTANCE;
  }
}
