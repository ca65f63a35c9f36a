package app.dispatch;

// import com.google.firebase.ai.common.GenerateContentRequest; (SDK internal, not in the build)
// import com.unity3d.ads.adplayer.WebViewAdPlayer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.t61; (SDK internal, not in the build)

/**
 * Needs no target; selector alone picks the factory or constant returned, and values above 3
 * return Unit.
 */
public final class ConstantSupplier implements Function0 {
    public final int selector;

    public ConstantSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // return t61.c();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return GenerateContentRequest.b();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            case 2:
                // The created value starts at 0L.
                return androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(0L);
            case 3:
                // return WebViewAdPlayer.g();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
