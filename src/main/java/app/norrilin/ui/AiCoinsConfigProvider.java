/*
 * Returns the entry stored under "android_aicoins_only" in SubscriptionManager.cache, cast to
 * PaywallConfig. A null entry passes through as null, and a non-null entry of another type throws
 * ClassCastException.
 */
package app.norrilin.ui;

import app.inapp.models.PaywallConfig;

import app.purchase.SubscriptionManager;

import kotlin.jvm.functions.Function0;

public final class AiCoinsConfigProvider implements Function0 {
    @Override
    public final Object invoke() {
        return (PaywallConfig) SubscriptionManager.cache.get("android_aicoins_only");
    }
}
