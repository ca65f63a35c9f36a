/*
 * Zero-argument action whose kind picks the result: kind 0 logs a theme update and returns Unit,
 * and any other kind returns the PaywallConfig cached under "android_weekly_access".
 */
package app.theme;

import analytics.events.ThemeAnalyticsKt;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaywallActionAdapter implements Function0 {
    /**
     * Only 0 is special; every other value, negatives included, takes the cache lookup.
     */
    public final int kind;

    public PaywallActionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ThemeAnalyticsKt.logThemeUpdate();
                return Unit.INSTANCE;
            }
            default: {
                return (PaywallConfig) SubscriptionManager.cache.get("android_weekly_access");
            }
        }
    }
}
