package editor.models;

import androidx.compose.runtime.M1_2;

import com.google.firebase.ai.type.LiveSession;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity;

import d0.M0_2;

import app.material.x3_2;
import app.material.y3_2;

import app.inapp.models.PaywallConfig;
import app.purchase.SubscriptionManager;

import kotlin.jvm.functions.Function0;

import nf.T0_2;

/**
 * Returns a different value for each kind. Kinds 0 to 3 are fixed choices, and any other kind
 * reads the cached paywall config.
 */
public final class IntroSubsSupplier implements Function0 {
    public final int kind;

    public IntroSubsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new nf.f_2<>(T0_2.a);
            case 1:
                return LiveSession.BidiGenerateContentClientContentSetup.Internal.BidiGenerateContentClientContent.a();
            case 2:
                {
                    M1_2 local = M0_2.a;
                    // Kind 2 always yields null.
                    return null;
                }
            case 3:
                return new y3_2(x3_2.a, x3_2.b, x3_2.c, x3_2.d, x3_2.f, x3_2.e, x3_2.g, x3_2.h);
            default:
                {
                    int defaultValue = InAppIntroSubsActivity.DEFAULT_VALUE;
                    // Yields null when nothing is cached under android_intro. The cast fails if a
                    // value of another type is stored there.
                    return (PaywallConfig) SubscriptionManager.cache.get("android_intro");
                }
        }
    }
}
