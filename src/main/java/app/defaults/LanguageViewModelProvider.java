package app.defaults;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity;

import kotlin.jvm.functions.Function0;

public final class LanguageViewModelProvider implements Function0 {
    public final int kind;

    public LanguageViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 throws. (Kinds 1 and 2 were an ad SDK's static factories that the shrinker had
        // merged here; they are not kept.)
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No LanguageViewModel provided");
            case 1:
            case 2:
                throw new IllegalArgumentException("LanguageViewModelProvider kind " + this.kind);
            default:
                int defaultFlags = InAppWeeklySubsActivity.DEFAULT_FLAGS;
                // Any other kind reads the weekly paywall config from the cache. A null lookup
                // result passes through the cast as null.
                return (PaywallConfig) SubscriptionManager.cache.get("android_weekly_access");
        }
    }
}
