/*
 * Returns a value chosen by kind: a new list serializer for kind 0, Unit for kind 2, or a cached
 * paywall configuration for any other kind except 1.
 */
package app.captions;


import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity;

import app.inapp.models.PaywallConfig;

import app.purchase.SubscriptionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a fresh ArrayListSerializer around the word info element serializer on
                // each call; nothing is cached here.
                return new kotlinx.serialization.internal.ArrayListSerializer<>(OpenAIWordInfo.Companion.serializer());
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return Unit.INSTANCE;
            // Any kind other than 0, 1 and 2 reads the cache entry under this key and casts it to
            // PaywallConfig, which throws ClassCastException if a different type is stored.
            default:
                int i = InAppWeeklySingle3DTrialActivity.$stable;
                return (PaywallConfig) SubscriptionManager.cache.get("android_weekly_uniquie_trial");
        }
    }
}
