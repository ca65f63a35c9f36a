package app.functions;

import androidx.compose.runtime.w1_2;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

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
                return (float)((w1_2)((ScrollState)this.target).offsets.current).getIntValue();
            default:
                return ServiceProvider.T2((ServicesRegistry)this.target);
        }
    }
}
