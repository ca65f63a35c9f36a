package app.models2;

import androidx.compose.runtime.SnapshotStateKt;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

/**
 * kind 0 returns SpeedCurve's serializer and kind 1 passes Boolean.FALSE to mutableStateOf. Any other
 * kind, including negatives, was the ad SDK's ServiceProvider.K2(), which waits for the SDK.
 */
public final class DefaultProviderFactory implements Function0 {
    public final int kind;

    public DefaultProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return SpeedCurve.Companion.serializer();
            }
            case 1: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                // return ServiceProvider.K2();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
        }
    }
}
