package app.dispatch;

import android.app.Activity;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Zero-argument action. Target must have the type its kind expects, or the cast throws.
 */
public final /* synthetic */ class ActivityAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.S0((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Kind 1 only finishes the compress activity.
                Activity activity = (CompressVideoActivity) this.target;
                activity.finish();
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke("button");
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.t((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
