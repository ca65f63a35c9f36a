package editor.models;





import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;

import kotlin.jvm.functions.Function0;


/**
 * Reads the cached intro paywall config.
 */
public final class IntroSubsSupplier implements Function0 {
    public final int kind;

    public IntroSubsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 to 3 were library and SDK lambdas merged into this class; no caller builds
            // them.
            default:
                {
                    // Yields null when nothing is cached under android_intro. The cast fails if a
                    // value of another type is stored there.
                    return (PaywallConfig) SubscriptionManager.cache.get("android_intro");
                }
        }
    }
}
