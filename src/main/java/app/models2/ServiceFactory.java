package app.models2;

import androidx.compose.runtime.SnapshotStateKt;

// import com.inmobi.media.Ba_2; (SDK internal, not in the build)
// import com.ironsource.Ge_2; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.StringSerializer;

/**
 * kind picks what invoke returns. Every value other than 0, 1 and 2 falls to the default
 * mutableStateOf("auto_cuts"). Kind 0 builds a new ArrayListSerializer on each call.
 */
public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
            }
            case 1: {
                // return Ba_2.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
            case 2: {
                // return Ge_2.h();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
            default: {
                return SnapshotStateKt.mutableStateOf("auto_cuts", SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
