/*
 * Kind 0 builds a new ArrayListSerializer around the FilterLayer serializer on every call. Any
 * other kind throws UnsupportedOperationException, so only instances built with 0 can be invoked.
 */
package editor.models;

// import com.google.firebase.ai.type.SafetySetting; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

public final class SafetySettingSupplier implements Function0 {
    public final int kind;

    public SafetySettingSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(FilterLayer.Companion.serializer());
            default:
                // return SafetySetting.Internal.b();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
