package app.providers;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class AppValueSupplier implements Function0 {
    public final int id;

    public AppValueSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 delegate directly. Id 2 is computed, and every other id reads the cache.
        switch (this.id) {
            case 0:
                return h0_2.x();
            case 1:
                return ServiceProvider.L2();
            case 2:
                Le.c_2.b.getClass();
                // The sum stays within int only while e returns at most 2147418111, because
                // 2147418112 + 65536 equals 2^31.
                return Integer.valueOf(Le.c_2.c.e(2147418112) + 65536);
            default:
                int defaultValue = InAppYearlyTrialActivity.DEFAULT_VALUE;
                // Returns the entry cached under "android_yearly_trial", cast to PaywallConfig.
                return (PaywallConfig) SubscriptionManager.cache.get("android_yearly_trial");
        }
    }
}
