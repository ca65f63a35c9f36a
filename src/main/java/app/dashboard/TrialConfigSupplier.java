package app.dashboard;



import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrialConfigSupplier implements Function0 {
    public final int kind;

    public TrialConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 yields Unit, and any other kind yields the cached weekly trial config.
        switch (kind) {
            case 0 -> {
                return Unit.INSTANCE;
            }
            // Kind 1 was another class's lambda merged into this one; no caller builds it.
            default -> {
                // The key string, including its spelling, must match exactly the key the cache was
                // filled with.
                PaywallConfig config = (PaywallConfig) SubscriptionManager.cache.get("android_weekly_uniquie_trial");
                return config;
            }

        }
    }
}
