package app.tasks;

// import com.inmobi.media.zd_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.purchase.SubscriptionManager;

/**
 * Holds no target. Case 0 returns zd_2.d(), case 1 does nothing, case 2 returns
 * ServiceProvider.f2(), and anything else fetches offerings.
 */
public final class MultiSupplierB implements Function0 {
    public final int switching_field;

    public MultiSupplierB(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // return zd_2.d();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return Unit.INSTANCE;
            case 2:
                // return ServiceProvider.f2();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                SubscriptionManager.fetchOfferings();
                return Unit.INSTANCE;
        }
    }
}
