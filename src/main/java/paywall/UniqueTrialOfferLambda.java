/*
 * Supplier that looks up the weekly unique-trial paywall entry in SubscriptionManager.cache by its
 * fixed key and returns it cast to PaywallConfig.
 */
package paywall;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;

import kotlin.jvm.functions.Function0;

public final class UniqueTrialOfferLambda implements Function0 {
  @Override
  public final Object invoke() {
    return (PaywallConfig) SubscriptionManager.cache.get("android_weekly_uniquie_trial");
  }
}
