package app.providers;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity;

import kotlin.jvm.functions.Function0;

public final class AppValueSupplier implements Function0 {
    public final int id;

    public AppValueSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every id reads the cache. (Ids 0 to 2 were library suppliers that the shrinker merged into
        // this class.)
        switch (this.id) {
            default:
                int defaultValue = InAppYearlyTrialActivity.DEFAULT_VALUE;
                // Returns the entry cached under "android_yearly_trial", cast to PaywallConfig.
                return (PaywallConfig) SubscriptionManager.cache.get("android_yearly_trial");
        }
    }
}
