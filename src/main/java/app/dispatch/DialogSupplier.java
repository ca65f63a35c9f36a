package app.dispatch;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
// import com.inmobi.media.Rk; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.interstitial.InterstitialAdManager;
// import yads.am2; (SDK internal, not in the build)
// import yads.dm2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

public final class DialogSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public DialogSupplier(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // return am2.o((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return dm2.c((dm2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return po0.T((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return Rk.o((Rk) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4:
                // return HandleInvocationsFromAdViewer.e((HandleInvocationsFromAdViewer) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 5:
                // exitAd is read again before show, so if it is null at either read that step is
                // skipped without throwing.
                final Activity activity = (Activity)target;
                final InterstitialAd exitAd = InterstitialAdManager.INSTANCE.getExitAd();
                if (exitAd != null) {
                    // Immersive mode is set before show so that it applies to the displayed ad.
                    exitAd.setImmersiveMode(true);
                }
                final InterstitialAd interstitialAd = InterstitialAdManager.INSTANCE.getExitAd();
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
                return Unit.INSTANCE;
            // Any variant above 5 treats target as mutable state and sets it to true.
            default:
                ((androidx.compose.runtime.MutableState)target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
