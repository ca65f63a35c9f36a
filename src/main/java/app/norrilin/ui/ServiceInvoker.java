package app.norrilin.ui;

import androidx.compose.runtime.MutableIntState;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)
// import com.unity3d.services.core.di.UnityAdsModule; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 calls the Function2 with TRUE and the state's int. Any other kind returns
 * ServiceProvider.p3 for the module and registry.
 */
public final class ServiceInvoker implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ServiceInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function2) this.first).invoke(Boolean.TRUE, ((MutableIntState) this.second).getIntValue());
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.p3((UnityAdsModule) this.first, (ServicesRegistry) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
