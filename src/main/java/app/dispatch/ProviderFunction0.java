package app.dispatch;

// import com.google.firebase.ai.type.GroundingSupport; (SDK internal, not in the build)

import editor.models.WordSegment;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

// import yads.po0; (SDK internal, not in the build)

/**
 * Kind selects what the function produces. Any kind other than 0, 1 or 2 falls through to the last
 * branch.
 */
public final class ProviderFunction0 implements Function0 {
    public final int kind;

    public ProviderFunction0(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return po0.f();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // A new WordSegment list serializer is built on each call.
                return BuiltinSerializersKt.ListSerializer(WordSegment.Companion.serializer());
            case 2:
                // return com.inmobi.media.Ol.k();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return GroundingSupport.Internal.a();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
