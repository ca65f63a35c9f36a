/*
 * Looks up the entry stored under the android_weekly_trial key in SubscriptionManager.cache on
 * every call, and the cast throws if that entry is not a PaywallConfig.
 */
package app.paywall6;

import app.inapp.models.PaywallConfig;

import app.purchase.SubscriptionManager;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity;

import kotlin.jvm.functions.Function0;

public final class WeeklyTrialConfigLoader implements Function0 {
  @Override
  public final Object invoke() {
    return (PaywallConfig) SubscriptionManager.cache.get("android_weekly_trial");
  }
}
