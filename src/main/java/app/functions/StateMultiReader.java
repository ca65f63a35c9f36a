package app.functions;

import androidx.compose.runtime.w1_2;

import com.inmobi.media.Md_2;
import com.inmobi.media.yd_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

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
        // above 2 cast target to ServicesRegistry.
        switch(this.mode) {
            case 0:
                return (float)((w1_2)((ScrollState)this.target).offsets.maxValue).getIntValue();
            case 1:
                return yd_2.a((Md_2)this.target);
            case 2:
                ((MutableState)this.target).setValue(false);
                return Unit.INSTANCE;
            default:
                return ServiceProvider.z1((ServicesRegistry)this.target);
        }
    }
}
