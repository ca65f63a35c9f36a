package app.dispatch;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.inmobi.media.Rk;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.interstitial.InterstitialAdManager;
import yads.am2;
import yads.dm2;
import yads.po0;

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
                return am2.o((am2) target);
            case 1:
                return dm2.c((dm2) target);
            case 2:
                return po0.T((po0) target);
            case 3:
                return Rk.o((Rk) target);
            case 4:
                return HandleInvocationsFromAdViewer.e((HandleInvocationsFromAdViewer) target);
            case 5:
                // exitAd is read again before show, so if it is null at either read that step is
                // skipped without throwing.
                final Activity activity = (Activity)target;
                final InterstitialAd exitAd = InterstitialAdManager.exitAd;
                if (exitAd != null) {
                    // Immersive mode is set before show so that it applies to the displayed ad.
                    exitAd.setImmersiveMode(true);
                }
                final InterstitialAd interstitialAd = InterstitialAdManager.exitAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
                return Unit.INSTANCE;
            // Any variant above 5 treats target as mutable state and sets it to true.
            default:
                ((androidx.compose.runtime.s0_2)target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
