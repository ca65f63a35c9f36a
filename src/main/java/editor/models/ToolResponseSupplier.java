package editor.models;

import com.google.firebase.ai.type.LiveSession;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 yields a new nf.f_2 built from the Audio serializer. Every other kind yields the
 * LiveSession tool response value.
 */
public final class ToolResponseSupplier implements Function0 {
    public final int kind;

    public ToolResponseSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new nf.f_2<>(Audio.AudioSerializer.INSTANCE);
            default:
                return LiveSession.BidiGenerateContentToolResponseSetup.Internal.BidiGenerateContentToolResponse.a();
        }
    }
}
