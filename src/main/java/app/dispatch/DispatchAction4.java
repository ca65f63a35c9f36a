package app.dispatch;

import analytics.events.EditorEvents;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)

/**
 * Zero-argument action chosen by kind. The default case needs a Function0 target.
 */
public final class DispatchAction4 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return bx2.n0((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return fm2.e((fm2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return ServiceProvider.p0((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Function0 function0 = (Function0) target;
                // The close event is logged before the callback runs, so it is recorded even if
                // the callback throws.
                EditorEvents.INSTANCE.logEditorClose("video_filters_close");
                function0.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
