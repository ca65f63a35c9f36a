package app.compose.lambdas;

import androidx.compose.runtime.A1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y1_2;

import app.ads.nativead.NativeAdManager;
import app.remote.templates.MiniTemplate;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.rd0;

/**
 * kind selects the value to produce. Kinds 0 to 4 have their own branch, and any other kind falls
 * through to ServiceProvider.S1().
 */
public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return Unit.INSTANCE;
            }
            case 1 -> {
                return A1_2.h(Boolean.FALSE);
            }
            case 2 -> {
                return rd0.b();
            }
            case 3 -> {
                // Kind 3 builds a new nf.f_2 around the MiniTemplate serializer on every
                // invocation.
                return new nf.f_2<>(MiniTemplate.Serializer.INSTANCE);
            }

            case 4 -> {
                // True when the ad state is set and a loaded ad is available
                s0_2 isLoaded = NativeAdManager.adLoadedState;
                // Because && short-circuits, getLoadedAd is only called when the state value is
                // true.
                return (Boolean) ((y1_2) NativeAdManager.adLoadedState).getValue() && (NativeAdManager.getLoadedAd() != null);
            }

            default -> {
                return ServiceProvider.S1();
            }
        }
    }
}
