package app.compose.lambdas;

import androidx.compose.runtime.SnapshotStateKt;

// import app.ads.nativead.NativeAdManager; (in no file of the build)
import app.remote.templates.MiniTemplate;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.rd0; (SDK internal, not in the build)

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
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2 -> {
                // return rd0.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
            case 3 -> {
                // Kind 3 builds a new ArrayListSerializer around the MiniTemplate serializer on
                // every invocation.
                return new kotlinx.serialization.internal.ArrayListSerializer<>(MiniTemplate.Companion.serializer());
            }

            case 4 -> {
                // True when the ad state is set and a loaded ad is available
                // s0_2 isLoaded = NativeAdManager.adLoadedState;
                // Because && short-circuits, getLoadedAd is only called when the state value is
                // true.
                // return (Boolean) ((y1_2) NativeAdManager.adLoadedState).getValue() && (NativeAdManager.getLoadedAd() != null);
                throw new UnsupportedOperationException("waits for NativeAdManager: in no file of the build");
            }

            default -> {
                // return ServiceProvider.S1();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
        }
    }
}
