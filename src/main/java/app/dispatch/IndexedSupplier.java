package app.dispatch;

import app.inapp.models.PaywallConfig;

import app.purchase.SubscriptionManager;

// import com.google.firebase.ai.type.GenerateContentResponse; (its serializer internals wait for the firebase-ai SDK: not in the build)
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.jc_2; (waits for the ad SDK: not in the build yet)
// import yads.tg3;

/**
 * Zero-argument callback whose result depends on kind, which is fixed at construction, so one
 * class can serve several call sites.
 */
public final class IndexedSupplier implements Function0 {

    public final int kind;

    public IndexedSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 to 3 return a value; any other kind, including negatives, returns Unit.
        switch (this.kind) {
            case 0:
                // return jc_2.a(); (waits for the ad SDK: not in the build yet)
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return tg3.a(); (waits for the ad SDK: not in the build yet)
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2: {

                // int noFlags = CoinsPackagesPaywallActivity.NO_FLAGS; (a static read the decompiler left; no such field)
                // A null lookup result passes through the cast unchanged, so callers must accept
                // null.
                return (PaywallConfig) SubscriptionManager.cache.get("andriod_aicoins_pkgs");
            }
            case 3:
                // return GenerateContentResponse.Internal.a(); (waits for the firebase-ai SDK's serializer: not in the build)
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            default: {

                // int defaultIndex = TemplateDetailsActivity.DEFAULT_INDEX; (a static read the decompiler left; no such field)
                return Unit.INSTANCE;
            }
        }
    }
}
