package app.functions;

import androidx.compose.foundation.ScrollState;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

public final class StateReaderAction implements Function0 {
    public final int mode;
    public final Object target;

    public StateReaderAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke() {
        // Mode 0 reads the current scroll offset as a float. Any other mode casts target to
        // ServicesRegistry, so target must match mode.
        switch(this.mode) {
            case 0:
                return (float)((ScrollState)this.target).getValue();
            default:
                // return ServiceProvider.T2((ServicesRegistry)this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
