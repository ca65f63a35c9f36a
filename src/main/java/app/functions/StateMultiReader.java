package app.functions;

import androidx.compose.foundation.ScrollState;

// import com.inmobi.media.Md_2; (SDK internal, not in the build)
// import com.inmobi.media.yd_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateMultiReader implements Function0 {
    public final int mode;
    public final Object target;

    public StateMultiReader(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke() {
        // Mode 0 reads the maximum scroll offset as a float. Mode 2 sets the flag to false. Modes
        // 1 and above 2 were the ad SDKs' calls, which wait for the SDK.
        switch(this.mode) {
            case 0:
                return (float)((ScrollState)this.target).getMaxValue();
            case 1:
                // return yd_2.a((Md_2)this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((MutableState)this.target).setValue(false);
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.z1((ServicesRegistry)this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
