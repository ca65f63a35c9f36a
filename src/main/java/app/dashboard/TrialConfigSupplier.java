package app.dashboard;

import app.providers.h0_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity;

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
        // Kind 0 yields Unit, kind 1 yields h0_2.i(), and any other kind yields the cached weekly
        // trial config.
        switch (kind) {
            case 0 -> {
                return Unit.INSTANCE;
            }
            case 1 -> {
                h0_2 configProvider = h0_2.i();
                return configProvider;
            }

            default -> {
                int weeklyTrialFlag = InAppWeeklyDarkTrialActivity.DEFAULT_FLAG;
                // The key string, including its spelling, must match exactly the key the cache was
                // filled with.
                PaywallConfig config = (PaywallConfig) SubscriptionManager.cache.get("android_weekly_uniquie_trial");
                return config;
            }

        }
    }
}
