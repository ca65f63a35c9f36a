/*
 * A Function0 that chooses its behaviour by the kind code set at construction. The default branch,
 * used for kinds 3 and above, wraps a caller-supplied Function0 so that closing the volume
 * adjustment panel is logged before the wrapped callback runs.
 */
package app.dispatch;

import analytics.events.EditorEvents;

import com.google.firebase.ai.type.GenerateContentResponse;
// import com.unity3d.ads.core.data.repository.AndroidCacheRepository; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.po0; (SDK internal, not in the build)

public final class CloseAction implements Function0 {
    /**
     * In the default branch this must be a Function0, and it is invoked once per call of invoke.
     */
    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return po0.S((po0) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return GenerateContentResponse.f((GenerateContentResponse) obj);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            case 2:
                // return AndroidCacheRepository.b((AndroidCacheRepository) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Function0 function0 = (Function0) obj;
                // Logging comes first, so the close event is recorded even if the wrapped callback
                // throws.
                EditorEvents.INSTANCE.logEditorClose("volume_adjustment_close");
                function0.invoke();
                return Unit.INSTANCE;
        }
    }

    public CloseAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
