package app.dispatch;

// import com.google.firebase.ai.type.Schema; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.po0; (SDK internal, not in the build)

/**
 * Stateless supplier in which kind picks a factory. Any kind above 2 uses
 * HandleInvocationsFromAdViewer.m.
 */
public final class FactoryFunction0 implements Function0 {
    public final int kind;

    public FactoryFunction0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return po0.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return Schema.InternalOpenAPI.b();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                // return HandleInvocationsFromAdViewer.m();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
