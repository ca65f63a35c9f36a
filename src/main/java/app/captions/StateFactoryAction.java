package app.captions;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.functions.Function0;

public final class StateFactoryAction implements Function0 {
    public final int kind;

    public StateFactoryAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
            // Kind 0 builds a new list serializer on every call. Any other kind waits for the ad SDK.
            switch (kind) {
            case 0:
                return new ArrayListSerializer(ChatMessage.Companion.serializer());
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
    }
}
