package app.theme;

import androidx.compose.runtime.MutableState;

// import com.inmobi.media.w6_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * target's type depends on kind: 0 is Function0, 1 is an s0_2 set to TRUE, 2 is w6_2, anything
 * else is ServicesRegistry. A mismatch throws ClassCastException on invoke, not at construction.
 */
public final class ServiceInitAction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceInitAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                // return w6_2.a((w6_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
            default: {
                // return ServiceProvider.J2((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
        }
    }
}
