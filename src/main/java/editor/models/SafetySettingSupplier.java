package editor.models;

import com.google.firebase.ai.type.SafetySetting;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 wraps the FilterLayer serializer. Every other kind yields the SafetySetting value.
 */
public final class SafetySettingSupplier implements Function0 {
    public final int kind;

    public SafetySettingSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new nf.f_2<>(FilterLayer.Serializer.INSTANCE);
            default:
                return SafetySetting.Internal.b();
        }
    }
}
