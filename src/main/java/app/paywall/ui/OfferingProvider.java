/*
 * Each invocation looks up the entry cached under one fixed key in SubscriptionManager.cache and
 * returns it as a PaywallConfig.
 */
package app.paywall.ui;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity;

import kotlin.jvm.functions.Function0;

public final class OfferingProvider implements Function0 {
    public OfferingProvider() {
    }

    @Override
    public final Object invoke() {
        String key = "android_weekly_uniquie_trial";
        Object result = SubscriptionManager.cache.get(key);
        // If any other type is cached under the key, the cast throws. A null result passes through
        // as null.
        return (PaywallConfig) result;
    }
}
