package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

// import io.bidmachine.iab.mraid.MraidActivity; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Function0 that picks by kind. Kind 4 and above treats target as a Throwable for MraidActivity.
 */
public final class IndexedThunk5 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return bx2.p0((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return ((androidx.compose.foundation.lazy.LazyListState) target).getLayoutInfo().getTotalItemsCount();
            case 2:
                ((Function1) target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // return ServiceProvider.Q((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return MraidActivity.c((Throwable) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
