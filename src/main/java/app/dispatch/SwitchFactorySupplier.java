/*
 * Supplies a serializer picked by kind and holds no other state. Kind 1 builds a serializer for
 * lists of strings and kind 2 builds a JsonMapSerializer for float values. Each invoke creates a
 * new serializer object; none is cached.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which factory call or new serializer supplies the result. */
public final class SwitchFactorySupplier implements Function0 {
    public final int kind;

    public SwitchFactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // case 0: return yads.am2.h();
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                // StringSerializer.INSTANCE is the kotlinx singleton serializer for String, and it
                // serves as the element serializer of the ArrayListSerializer.
                kotlinx.serialization.internal.StringSerializer elementSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                return new kotlinx.serialization.internal.ArrayListSerializer<>(elementSerializer);
            }
            case 2: {
                kotlinx.serialization.internal.StringSerializer keySerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                // FloatSerializer.INSTANCE is the kotlinx singleton serializer for Float, and it
                // is the only serializer passed to the map serializer's constructor.
                kotlinx.serialization.internal.FloatSerializer valueSerializer = kotlinx.serialization.internal.FloatSerializer.INSTANCE;
                return new editor.models.JsonMapSerializer(valueSerializer);
            }
            // case 3: return com.google.firebase.ai.type.LiveServerToolCallCancellation.Internal.a();
            case 3: throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            // default: return com.ironsource.b3_2.e();
            default: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
