package app.captions;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.functions.Function0;

public final class StateInitializer implements Function0 {
    public final int kind;

    public StateInitializer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
            // Kind 0 builds a new list serializer on every call and kind 1 waits for the ad SDK. Any other kind,
            // such as 2 or 9, returns mutableStateOf(Boolean.FALSE).
            switch (kind) {
            case 0:
                    return new ArrayListSerializer(ChatChoice.Companion.serializer());
            case 1:
                    throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
    }
}
